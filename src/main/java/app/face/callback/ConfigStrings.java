/*
 * Two static, mutable string fields, both null until assigned.
 */
package app.face.callback;

public class ConfigStrings {

    public static String firstValue;
    public static String secondValue;
}
