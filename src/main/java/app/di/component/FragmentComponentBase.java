/*
 * Serves as the fragment-level Hilt component in the same way as the activity one: each fragment's
 * injector interface method either does nothing or forwards to an abstract injectXxx method that a
 * concrete subclass implements with the field writes. Each of the nine abstract methods here has
 * exactly one forwarding override. The two contact fragments are the only ones with empty bodies.
 */
package app.di.component;

import com.evrano.sanaig.ui.main.profile.ProfileFragment;
import com.evrano.sanaig.ui.main.task.TaskFragment;
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment;
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment;
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment;
import com.evrano.sanaig.ui.main.income.WithDrawListFragment;
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment;
import com.evrano.sanaig.ui.main.income.InComeHomeFragment;
import com.evrano.sanaig.ui.main.income.WithDrawResultFragment;
import com.evrano.sanaig.ui.main.message.AffinityContactFragment;
import com.evrano.sanaig.ui.main.message.FavContactFragment;

import app.inject.main.profile.ProfileFragmentInjector;
import app.inject.main.task.TaskFragmentInjector;
import app.income.InComeHistoryFragmentInjector;
import app.income.InComeHomeFragmentInjector;
import app.income.WithDrawDetailFragmentInjector;
import app.income.WithDrawListFragmentInjector;
import app.income.WithDrawResultFragmentInjector;
import app.inject.main.mycoin.MyCoinHistoryFragmentInjector;
import app.inject.main.mycoin.MyCoinHomeFragmentInjector;
import app.contact.AffinityContactFragmentInjector;
import app.contact.FavContactFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component type; its entry points are the ones the Hilt_* fragments cast to.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, TaskFragmentInjector, ProfileFragmentInjector,
        InComeHistoryFragmentInjector, InComeHomeFragmentInjector, WithDrawDetailFragmentInjector, WithDrawListFragmentInjector, WithDrawResultFragmentInjector, MyCoinHistoryFragmentInjector, MyCoinHomeFragmentInjector,
        AffinityContactFragmentInjector, FavContactFragmentInjector {

    /** The contact fragments have no injected fields; their view models come from the activity's factories. */
    @Override
    public void inject(AffinityContactFragment target) {
    }

    @Override
    public void inject(FavContactFragment target) {
    }

    /**
     * These are the abstract per-fragment targets; they are declared in a different order from the
     * overrides below, which pair with them by type, not by position.
     */
    public abstract void injectMyCoinHomeFragment(MyCoinHomeFragment myCoinHomeFragment);

    public abstract void injectWithDrawDetailFragment(WithDrawDetailFragment withDrawDetailFragment);

    public abstract void injectMyCoinHistoryFragment(MyCoinHistoryFragment myCoinHistoryFragment);

    public abstract void injectWithDrawListFragment(WithDrawListFragment withDrawListFragment);

    public abstract void injectInComeHistoryFragment(InComeHistoryFragment inComeHistoryFragment);

    public abstract void injectInComeHomeFragment(InComeHomeFragment inComeHomeFragment);

    public abstract void injectWithDrawResultFragment(WithDrawResultFragment withDrawResultFragment);

    public abstract void injectTaskFragment(TaskFragment taskFragment);

    public abstract void injectProfileFragment(ProfileFragment profileFragment);

    /**
     * Each override calls the abstract method for the same fragment type and adds nothing, so the
     * subclass's implementation decides what the fragment receives.
     */
    @Override
    public void inject(TaskFragment fragment) {
        injectTaskFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
    }

    /**
     * The income pages (history, home, withdraw list, detail and result) each have their own
     * interface and abstract method, so adding a page means adding both plus a bridge here.
     */
    @Override
    public void inject(InComeHistoryFragment target) {
        injectInComeHistoryFragment(target);
    }

    @Override
    public void inject(InComeHomeFragment target) {
        injectInComeHomeFragment(target);
    }

    @Override
    public void inject(WithDrawDetailFragment target) {
        injectWithDrawDetailFragment(target);
    }

    @Override
    public void inject(WithDrawListFragment target) {
        injectWithDrawListFragment(target);
    }

    @Override
    public void inject(WithDrawResultFragment target) {
        injectWithDrawResultFragment(target);
    }

    /**
     * Like the other bridges, this passes the same instance on unchanged; no null check is made,
     * so a null target reaches the subclass as is.
     */
    @Override
    public void inject(MyCoinHistoryFragment target) {
        injectMyCoinHistoryFragment(target);
    }

    @Override
    public void inject(MyCoinHomeFragment target) {
        injectMyCoinHomeFragment(target);
    }
}
