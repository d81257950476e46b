package app.di.component;

import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt parent of an entry-point fragment with no injected fields (what Hilt would generate as its
 * Hilt_ class): the fragment component and Hilt's view-model factory.
 */
public abstract class EntryPointFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private FragmentComponentManager componentManager;

    @Override
    public final synchronized Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
