package app.contact;

import com.evrano.sanaig.ui.main.message.ContactActivity;

/**
 * Injection entry point for ContactActivity; takes the instance to populate.
 */
public interface ContactActivityInjector {
    void inject(ContactActivity contactActivity);
}
