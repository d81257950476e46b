/*
 * Groups the items of one download batch with their shared parameters; both fields start non-null.
 */
package app.download.model;

import java.util.ArrayList;
import java.util.List;

public class DownloadList {

    public List<Item> items = new ArrayList<>();

    public Param param = new Param();
}
