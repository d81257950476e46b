package app.di.component;

import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt parent of an entry-point activity with no injected fields (what Hilt would generate as its
 * Hilt_ class): the activity component, which its fragments need, and Hilt's view-model factory.
 */
public abstract class EntryPointActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    public final synchronized Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
