/*
 * Wires the app's dependency graph as a chain of nested components: the app component, a retained
 * component per activity, then activity, fragment and view model components, each built from its
 * outer one through a builder. The app component lazily creates one UserRepository and shares it.
 * View models that take it read that one instance, while ChargeRepository, FeedConfig and
 * ApiHolder are built fresh for each consumer. Activity and fragment components put together
 * Hilt's InternalFactoryFactory from a set of view model class names, a ViewModelComponentBuilder
 * and a map of assisted factories keyed by view model class name. Provider fields in each
 * component start null, are filled on first use and then reused. Builders expect their setter to
 * be called before build().
 */
package app.di.component;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.app.App;
import com.evrano.sanaig.ui.av.AVBillActivity;
import com.evrano.sanaig.ui.av.AVBillViewModel;
import com.evrano.sanaig.ui.invite.BindInviteCodeViewModel;
import com.evrano.sanaig.ui.invite.MyInviteCodeViewModel;
import com.evrano.sanaig.ui.wechat.EditWechatViewModel;
import com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityViewModel;
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel;
import com.evrano.sanaig.ui.charge.ChargePopViewModel;
import com.evrano.sanaig.ui.charge.ChargePopupActivity;
import com.evrano.sanaig.ui.main.MainActivity;
import com.evrano.sanaig.ui.main.income.BindAlipayActivity;
import com.evrano.sanaig.ui.main.income.BindWechatViewModel;
import com.evrano.sanaig.ui.main.income.DiamondToCoinViewModel;
import com.evrano.sanaig.ui.main.income.InComeMonthlyViewModel;
import com.evrano.sanaig.ui.main.income.BindAlipayViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.income.InComeActivity;
import com.evrano.sanaig.ui.main.income.InComeHistoryFragment;
import com.evrano.sanaig.ui.main.income.InComeHistoryViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.income.InComeHomeFragment;
import com.evrano.sanaig.ui.main.income.InComeHomeViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment;
import com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.income.WithDrawListFragment;
import com.evrano.sanaig.ui.main.income.WithDrawListViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.income.WithDrawResultFragment;
import com.evrano.sanaig.ui.main.message.AffinityContactViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.message.FavContactViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity;
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment;
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment;
import com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel;
import com.evrano.sanaig.ui.main.profile.ProfileFragment;
import com.evrano.sanaig.ui.main.profile.ProfileViewModel;
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity;
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity;
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity;
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity;
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity;
import com.evrano.sanaig.ui.main.task.TaskActionActivity;
import com.evrano.sanaig.ui.main.task.TaskActionViewModel_AssistedFactory;
import com.evrano.sanaig.ui.main.task.TaskFragment;
import com.evrano.sanaig.ui.main.task.TaskViewModel;
import com.evrano.sanaig.ui.newuser.NewUserActivity;
import com.evrano.sanaig.ui.newuser.NewUserViewModel;
import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity;
import com.evrano.sanaig.ui.setting.AboutActivity;
import com.evrano.sanaig.ui.setting.LogoutActivity;
import com.evrano.sanaig.ui.setting.SettingActivity;
import com.evrano.sanaig.ui.setting.WebCommonActivity;

import app.session.ApiHolder;
import app.session.ChargeRepository;
import app.session.FeedConfig;
import app.session.UserRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Root of the graph. Every nested component is a non-static inner class, so any of them can reach
 * this instance's repository field and appModule through AppComponentImpl.this.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Keep the initial value a MemoizedSentinel and never null. getRepository uses it both as the
     * "not created yet" test and as the object it synchronizes on.
     */
    public volatile Object repository = new MemoizedSentinel();
    /**
     * Final and set once by the constructor. It is the only source of the Application passed to
     * each InternalFactoryFactory and to the activity-level and fragment-level ViewModelProvider
     * factories.
     */
    public final ApplicationContextModule appModule;
    /**
     * Null until getRepositoryProvider first runs. The write is not under a lock, so two racing
     * threads may each store a SingletonProvider. Both hand back the same getRepository result, so
     * callers still see one UserRepository.
     */
    public volatile Provider<UserRepository> repositoryProvider;

    /**
     * A Provider view of the singleton UserRepository for assisted factories that take a Provider
     * rather than an instance. No repository is created until get() is first called.
     */
    public final class SingletonProvider<T> implements Provider<T> {

        /**
         * The id is not stored, and get() does not depend on it, so every instance behaves the
         * same.
         */
        public SingletonProvider(int id) {
        }

        @Override
        public T get() {
            // The unchecked cast to T holds because this class is only created as
            // Provider<UserRepository> in getRepositoryProvider. Each call goes through the
            // double-checked getRepository, so the first get() on any thread may create the
            // repository.
            return (T) AppComponentImpl.getRepository(AppComponentImpl.this);
        }
    }

    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        // The module is passed to provideApplication each time an InternalFactoryFactory or an activity or
        // fragment factory is built.
        this.appModule = applicationContextModule;
    }

    /**
     * Takes no inputs. Each build() returns a new retained component with its own sentinel, so
     * each one later creates its own ActivityRetainedLifecycle.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder() {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Middle of the chain. It hands out ActivityComponentBuilders and owns the view model
     * component classes, which need it as their outer instance. It carries no state beyond its
     * lazily created lifecycle.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Same rule as the app-level field: it starts as a MemoizedSentinel so getActivityRetainedLifecycle() can both test it and lock
         * on it.
         */
        public volatile Object retainedCache = new MemoizedSentinel();

        /**
         * Used by nested providers to reach getRepository. It returns the same object as
         * AppComponentImpl.this, only through the retained component.
         */
        final AppComponentImpl getAppComponent() {
            return AppComponentImpl.this;
        }

        // Double-checked lazy creation of the retained lifecycle.
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Same scheme as getRepository: the MemoizedSentinel placeholder doubles as the monitor and the
            // field is re-read under it, so it creates at most one Lifecycle per retained
            // component.
            Object obj = this.retainedCache;
            if (obj instanceof MemoizedSentinel) {
                synchronized (obj) {
                    obj = this.retainedCache;
                    if (obj instanceof MemoizedSentinel) {
                        obj = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // Dagger's reentrantCheck throws if the field was already replaced by a
                        // different object while creation ran. That can only happen through
                        // reentry on the same thread, because the monitor is reentrant. While the
                        // sentinel is still in place it lets the store go ahead.
                        DoubleCheck.reentrantCheck(this.retainedCache, obj);
                        this.retainedCache = obj;
                    }
                }
            }
            // The cast holds because only the object from
            // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() ever replaces the
            // sentinel.
            return (ActivityRetainedLifecycle) obj;
        }

        /**
         * Not cached: each call returns a new builder, and each build() from it a new
         * ActivityComponentImpl.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * Backs the view model map that Hilt reads by class name. The six provider fields belong
         * to this instance, so they are shared only by maps from the same ViewModelComponentImpl.
         */
        public final class ViewModelComponentImpl extends ViewModelComponent {
            /**
             * Each of these six fields is null until getHiltViewModelMap fills it. Writes are
             * unlocked, so a race may store two providers for the same id. A provider carries only
             * its final providerId, so either one builds the same kind of view model.
             */
            public volatile Provider<AVBillViewModel> avBillViewModelProvider;
            public volatile Provider<ChargePopViewModel> chargePopViewModelProvider;
            public volatile Provider<MyCoinViewModel> myCoinViewModelProvider;
            public volatile Provider<NewUserViewModel> newUserViewModelProvider;
            public volatile Provider<ProfileViewModel> profileViewModelProvider;
            public volatile Provider<TaskViewModel> taskViewModelProvider;

            /**
             * One class serves every view model binding. providerId picks the branch in get(), so
             * the id given at construction and the branch that handles it must agree.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {
                public final int providerId;

                public ViewModelSwitchingProvider(int providerId) {
                    this.providerId = providerId;
                }

                @Override
                public T get() {
                    // These ids must stay aligned with the ones passed in
                    // ViewModelComponentImpl.getHiltViewModelMap(): 0 AVBill, 1 ChargePop, 2 MyCoin, 3 NewUser, 4
                    // Profile, 5 Task. Each call builds a fresh view model along with a fresh
                    // ChargeRepository, FeedConfig or ApiHolder. Only ProfileViewModel receives a
                    // shared object, the component-wide UserRepository.
                    int id = this.providerId;
                    if (id == 0) {
                        return (T) new AVBillViewModel();
                    }
                    if (id == 1) {
                        return (T) new ChargePopViewModel(new ChargeRepository());
                    }
                    if (id == 2) {
                        return (T) new MyCoinViewModel(new ChargeRepository());
                    }
                    if (id == 3) {
                        return (T) new NewUserViewModel(new FeedConfig());
                    }
                    if (id == 4) {
                        // getRetainedComponent().getAppComponent() resolves to the same
                        // AppComponentImpl as AppComponentImpl.this. The ProfileViewModel
                        // therefore shares the repository with the invite and WeChat view models
                        // below.
                        return (T) new ProfileViewModel(AppComponentImpl.getRepository(ViewModelComponentImpl.this.getRetainedComponent().getAppComponent()));
                    }
                    if (id == 5) {
                        return (T) new TaskViewModel(new ApiHolder());
                    }
                    // 6 to 10: the invite and WeChat screens, on the shared UserRepository.
                    UserRepository repository = AppComponentImpl.getRepository(ViewModelComponentImpl.this.getRetainedComponent().getAppComponent());
                    switch (id) {
                        case 6: return (T) new BindInviteCodeViewModel(repository);
                        case 7: return (T) new MyInviteCodeViewModel(repository);
                        case 8: return (T) new EditWechatViewModel(repository);
                        case 9: return (T) new UnLockWechatViewModel(repository);
                        case 10: return (T) new SetSpecialWechatAffinityViewModel(repository);
                        // An id that is not 6 to 10 leaves the switch here and falls through to
                        // the checks for 11, 12 and 13.
                        default: break;
                    }
                    if (id == 11) {
                        // Ids 11 and 12 each build their own ChargeRepository, as ids 1 and 2 do,
                        // so no two of these view models share one.
                        return (T) new DiamondToCoinViewModel(new ChargeRepository());
                    }
                    if (id == 12) {
                        return (T) new InComeMonthlyViewModel(new ChargeRepository());
                    }
                    if (id == 13) {
                        // Calls getRepository again rather than reusing the local. Both reads
                        // return the one instance held by the app component.
                        return (T) new BindWechatViewModel(AppComponentImpl.getRepository(ViewModelComponentImpl.this.getRetainedComponent().getAppComponent()));
                    }
                    // Reached only for an id outside 0 to 13. The id is carried in the error.
                    throw new AssertionError(this.providerId);
                }
            }

            /**
             * The handle is not stored, and no view model built by the switching provider receives
             * it.
             */
            public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
            }

            /**
             * Lets the switching provider climb to the app component. It resolves the enclosing
             * retained component, which in turn resolves the app component.
             */
            final ActivityRetainedComponentImpl getRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }

            // Providers are created on first use and cached.
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Keys are fully qualified class names and must stay the same six strings listed
                // in getViewModelNames. The 6 given to MapBuilder equals the number of puts below. Each
                // call returns a new map but reuses the cached providers, while each provider
                // still builds a new view model on every get().
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
                Provider<AVBillViewModel> avBillViewModel = this.avBillViewModelProvider;
                if (avBillViewModel == null) {
                    avBillViewModel = new ViewModelSwitchingProvider<>(0);
                    this.avBillViewModelProvider = avBillViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.av.AVBillViewModel", avBillViewModel);
                Provider<ChargePopViewModel> chargePopViewModel = this.chargePopViewModelProvider;
                if (chargePopViewModel == null) {
                    chargePopViewModel = new ViewModelSwitchingProvider<>(1);
                    this.chargePopViewModelProvider = chargePopViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.charge.ChargePopViewModel", chargePopViewModel);
                Provider<MyCoinViewModel> myCoinViewModel = this.myCoinViewModelProvider;
                if (myCoinViewModel == null) {
                    myCoinViewModel = new ViewModelSwitchingProvider<>(2);
                    this.myCoinViewModelProvider = myCoinViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel", myCoinViewModel);
                Provider<NewUserViewModel> newUserViewModel = this.newUserViewModelProvider;
                if (newUserViewModel == null) {
                    newUserViewModel = new ViewModelSwitchingProvider<>(3);
                    this.newUserViewModelProvider = newUserViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.newuser.NewUserViewModel", newUserViewModel);
                Provider<ProfileViewModel> profileViewModel = this.profileViewModelProvider;
                if (profileViewModel == null) {
                    profileViewModel = new ViewModelSwitchingProvider<>(4);
                    this.profileViewModelProvider = profileViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.profile.ProfileViewModel", profileViewModel);
                Provider<TaskViewModel> taskViewModel = this.taskViewModelProvider;
                if (taskViewModel == null) {
                    taskViewModel = new ViewModelSwitchingProvider<>(5);
                    this.taskViewModelProvider = taskViewModel;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.task.TaskViewModel", taskViewModel);
                // Ids 6 to 13 get a new ViewModelSwitchingProvider on every call, while ids 0 to 5
                // reuse the cached ones. Either way each get() constructs a new view model, so the
                // two styles differ only in provider identity. For example, two calls to this
                // method return maps whose TaskViewModel entries are the same provider object but
                // whose BindInviteCodeViewModel entries are different objects.
                mapBuilder.put("com.evrano.sanaig.ui.invite.BindInviteCodeViewModel", new ViewModelSwitchingProvider<>(6));
                mapBuilder.put("com.evrano.sanaig.ui.invite.MyInviteCodeViewModel", new ViewModelSwitchingProvider<>(7));
                mapBuilder.put("com.evrano.sanaig.ui.wechat.EditWechatViewModel", new ViewModelSwitchingProvider<>(8));
                mapBuilder.put("com.evrano.sanaig.ui.wechat.UnLockWechatViewModel", new ViewModelSwitchingProvider<>(9));
                mapBuilder.put("com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityViewModel", new ViewModelSwitchingProvider<>(10));
                mapBuilder.put("com.evrano.sanaig.ui.main.income.DiamondToCoinViewModel", new ViewModelSwitchingProvider<>(11));
                mapBuilder.put("com.evrano.sanaig.ui.main.income.InComeMonthlyViewModel", new ViewModelSwitchingProvider<>(12));
                mapBuilder.put("com.evrano.sanaig.ui.main.income.BindWechatViewModel", new ViewModelSwitchingProvider<>(13));
                // Fourteen names are put in all. Lookup is by the exact fully qualified class
                // name, so renaming or moving a view model class means changing its string here
                // and in getViewModelNames.
                return mapBuilder.build();
            }
        }

        /**
         * Collects the SavedStateHandle and then builds the component. Calling build() without
         * savedStateHandle(...) passes null. The constructor drops the handle in any case.
         */
        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder() {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Returns this so the setter can be chained into build().
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        /**
         * activity(...) must run before build(), or the component holds a null activity that
         * getActivityFactories would later pass to provideFactory.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * One per activity. It caches providers for the assisted view model factories and
         * assembles the activity-level InternalFactoryFactory. Its fragment components reuse its
         * getViewModelNames, getActivityFactories and getAssistedFactories.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {
            /**
             * Each provider field starts null and is filled by getAssistedFactories,
             * getServiceProvider or switch case 9. None of them is written under a lock, so a race
             * may create a provider twice.
             */
            public volatile Provider<BindAlipayViewModel_AssistedFactory> bindAlipayProvider;
            /**
             * Holds ActivitySwitchingProvider(2). Its get() builds a new ChargeRepository each
             * time, so caching the provider does not make the repository shared across factories.
             */
            public volatile Provider<ChargeRepository> serviceProvider;
            public volatile Provider<InComeHistoryViewModel_AssistedFactory> inComeHistoryProvider;
            public volatile Provider<InComeHomeViewModel_AssistedFactory> inComeHomeProvider;
            public volatile Provider<MyCoinHistoryViewModel_AssistedFactory> myCoinHistoryProvider;
            public volatile Provider<ProfileAudioRecViewModel_AssistedFactory> profileAudioRecProvider;
            public volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditProvider;
            public volatile Provider<RealNameAuthViewModel_AssistedFactory> realNameAuthProvider;
            public volatile Provider<RealPeopleAuthViewModel_AssistedFactory> realPeopleAuthProvider;
            /**
             * Filled only by switch case 9. It holds provider 10, which builds a new ApiHolder on
             * each get().
             */
            public volatile Provider<ApiHolder> taskProvider;
            public volatile Provider<TaskActionViewModel_AssistedFactory> taskActionProvider;
            public volatile Provider<WithDrawDetailViewModel_AssistedFactory> withDrawDetailProvider;
            public volatile Provider<WithDrawListViewModel_AssistedFactory> withDrawListProvider;
            /**
             * The activity given to the activity-level ViewModelProvider factory. Fragment
             * components also use it through getActivityFactories.
             */
            public final Activity activity;

            /**
             * Ids 2 and 10 produce plain dependencies: a new ChargeRepository and a new ApiHolder.
             * All other ids from 0 to 12 produce an assisted factory. Each factory receives
             * providers rather than instances, so building a factory creates no repository by
             * itself.
             */
            public final class ActivitySwitchingProvider<T> implements Provider<T> {
                public final int providerId;

                public ActivitySwitchingProvider(int providerId) {
                    this.providerId = providerId;
                }

                @Override
                public T get() {
                    switch (this.providerId) {
                        case 0:
                            // Passes the Provider, not the repository, so this line does not
                            // create the UserRepository. The factory gets the shared instance only
                            // when it calls get().
                            return (T) new BindAlipayViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                        case 1:
                            // The service provider yields a new ChargeRepository on each get().
                            // This factory and the ones built in cases 3, 4, 11 and 12 receive the
                            // same provider object once it is cached.
                            return (T) new InComeHistoryViewModel_AssistedFactory(ActivityComponentImpl.this.getServiceProvider());
                        case 2:
                            return (T) new ChargeRepository();
                        case 3:
                            ActivityComponentImpl activityComponentImpl = ActivityComponentImpl.this;
                            // Combines the per-get ChargeRepository provider with the singleton
                            // UserRepository provider. The repository provider is reached through
                            // the retained component, which resolves to the same app component as
                            // in case 0.
                            return (T) new InComeHomeViewModel_AssistedFactory(activityComponentImpl.getServiceProvider(), AppComponentImpl.getRepositoryProvider(activityComponentImpl.getRetainedComponent().getAppComponent()));
                        case 4:
                            return (T) new MyCoinHistoryViewModel_AssistedFactory(ActivityComponentImpl.this.getServiceProvider());
                        case 5:
                            return (T) new ProfileAudioRecViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                        case 6:
                            return (T) new ProfileEditViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                        case 7:
                            return (T) new RealNameAuthViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                        case 8:
                            return (T) new RealPeopleAuthViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                        case 9:
                            ActivityComponentImpl activityComponentImpl2 = ActivityComponentImpl.this;
                            // The ApiHolder provider is cached lazily here, the only place that
                            // needs it. Later TaskActionViewModel factories from this activity
                            // component reuse it.
                            Provider<ApiHolder> apiHolderProvider = activityComponentImpl2.taskProvider;
                            if (apiHolderProvider == null) {
                                apiHolderProvider = activityComponentImpl2.new ActivitySwitchingProvider<>(10);
                                activityComponentImpl2.taskProvider = apiHolderProvider;
                            }
                            return (T) new TaskActionViewModel_AssistedFactory(apiHolderProvider);
                        case 10:
                            return (T) new ApiHolder();
                        case 11:
                            ActivityComponentImpl activityComponentImpl3 = ActivityComponentImpl.this;
                            return (T) new WithDrawDetailViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(activityComponentImpl3.getRetainedComponent().getAppComponent()), activityComponentImpl3.getServiceProvider());
                        case 12:
                            return (T) new WithDrawListViewModel_AssistedFactory(ActivityComponentImpl.this.getServiceProvider());
                        default:
                            // Only ids 0 to 12 are handled. Any other value raises an
                            // AssertionError that carries the bad id.
                            throw new AssertionError(this.providerId);
                    }
                }
            }

            /**
             * Stores the activity as given. The component keeps no other constructor state, and
             * every provider field starts null.
             */
            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            /**
             * Each activity inject method here has an empty body, so calling one sets nothing on
             * the activity.
             */
            @Override
            public void injectSettingActivity(SettingActivity settingActivity) {
            }

            @Override
            public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
            }

            @Override
            public void injectInComeActivity(InComeActivity inComeActivity) {
            }

            @Override
            public void injectRealNameAuthActivity(RealNameAuthActivity realNameAuthActivity) {
            }

            @Override
            public void injectBindAlipayActivity(BindAlipayActivity bindAlipayActivity) {
            }

            @Override
            public void injectProfileAudioRecActivity(ProfileAudioRecActivity profileAudioRecActivity) {
            }

            @Override
            public void injectChargePopupActivity(ChargePopupActivity chargePopupActivity) {
            }

            @Override
            public void injectAVBillActivity(AVBillActivity aVBillActivity) {
            }

            @Override
            public void injectNewUserActivity(NewUserActivity newUserActivity) {
            }

            @Override
            public void injectLogoutActivity(LogoutActivity logoutActivity) {
            }

            @Override
            public void injectAboutActivity(AboutActivity aboutActivity) {
            }

            @Override
            public void injectProfileActivity(ProfileActivity profileActivity) {
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectMyCoinActivity(MyCoinActivity myCoinActivity) {
            }

            @Override
            public void injectTaskActionActivity(TaskActionActivity taskActionActivity) {
            }

            @Override
            public void injectRealPeopleAuthActivity(RealPeopleAuthActivity realPeopleAuthActivity) {
            }

            @Override
            public void injectRealPeopleAuthPopupActivity(RealPeopleAuthPopupActivity realPeopleAuthPopupActivity) {
            }

            @Override
            public void injectWebCommonActivity(WebCommonActivity webCommonActivity) {
            }

            /**
             * Not cached: each call returns a new builder, and each build() from it a new
             * FragmentComponentImpl tied to this activity component.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * fragment(...) must run before build(), or the fragment-level factory gets a null
             * fragment.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Holds one fragment. Beyond that fragment it keeps no state, and it borrows the view
             * model names and factories of its enclosing activity component.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * As with the activities, each fragment inject method has an empty body and sets
                 * nothing on the fragment.
                 */
                @Override
                public void injectMyCoinHomeFragment(MyCoinHomeFragment myCoinHomeFragment) {
                }

                @Override
                public void injectWithDrawDetailFragment(WithDrawDetailFragment withDrawDetailFragment) {
                }

                @Override
                public void injectMyCoinHistoryFragment(MyCoinHistoryFragment myCoinHistoryFragment) {
                }

                @Override
                public void injectWithDrawListFragment(WithDrawListFragment withDrawListFragment) {
                }

                @Override
                public void injectProfileFragment(ProfileFragment profileFragment) {
                }

                @Override
                public void injectInComeHistoryFragment(InComeHistoryFragment inComeHistoryFragment) {
                }

                @Override
                public void injectTaskFragment(TaskFragment taskFragment) {
                }

                @Override
                public void injectInComeHomeFragment(InComeHomeFragment inComeHomeFragment) {
                }

                @Override
                public void injectWithDrawResultFragment(WithDrawResultFragment withDrawResultFragment) {
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Differs from the activity version only in the last argument, a set holding
                    // one fragment-level factory built from this fragment and the activity's
                    // assisted factory map. The ViewModelComponentBuilder is created through
                    // getRetainedComponent() because that builder is an inner class of the
                    // retained component, not of this fragment component.
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.appModule), getViewModelNames(), getRetainedComponent().new ViewModelComponentBuilder(), getActivityFactories(), Collections.singleton(ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(this.fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.appModule), getAssistedFactories())));
                }
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Same inputs as the fragment version, except that the fragment-factory slot is an
                // empty set because no fragment is involved.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.appModule), getViewModelNames(), new ViewModelComponentBuilder(), getActivityFactories(), Collections.emptySet());
            }

            /**
             * Lazy, unlocked caching of provider 2. Every get() on the returned provider still
             * builds a new ChargeRepository, so consumers never share one.
             */
            public final Provider<ChargeRepository> getServiceProvider() {
                Provider<ChargeRepository> provider = this.serviceProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(2);
                    this.serviceProvider = provider;
                }
                return provider;
            }

            /**
             * Builds a fresh singleton set on every call. getAssistedFactories runs inside it, so
             * the first call also fills the cached assisted-factory provider fields.
             */
            public final Set<ViewModelProvider.Factory> getActivityFactories() {
                return Collections.singleton(ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(this.activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.appModule), getAssistedFactories()));
            }

            public final Set<String> getViewModelNames() {
                // These six names mirror the keys put in ViewModelComponentImpl.getHiltViewModelMap(), so a view
                // model added there needs a line here too. With six entries the result is always
                // an unmodifiable HashSet. The empty and single-element branches only apply if the
                // list drops to zero or one.
                List<String> arrayList = new ArrayList<>(6);
                arrayList.add("com.evrano.sanaig.ui.av.AVBillViewModel");
                arrayList.add("com.evrano.sanaig.ui.charge.ChargePopViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.mycoin.MyCoinViewModel");
                arrayList.add("com.evrano.sanaig.ui.newuser.NewUserViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.profile.ProfileViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.task.TaskViewModel");
                arrayList.add("com.evrano.sanaig.ui.invite.BindInviteCodeViewModel");
                arrayList.add("com.evrano.sanaig.ui.invite.MyInviteCodeViewModel");
                arrayList.add("com.evrano.sanaig.ui.wechat.EditWechatViewModel");
                arrayList.add("com.evrano.sanaig.ui.wechat.UnLockWechatViewModel");
                arrayList.add("com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.income.DiamondToCoinViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.income.InComeMonthlyViewModel");
                arrayList.add("com.evrano.sanaig.ui.main.income.BindWechatViewModel");
                // With fourteen names added above, the size is neither 0 nor 1, so the HashSet
                // branch runs. A repeated name would collapse into one entry there.
                return arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() == 1 ? Collections.singleton(arrayList.get(0)) : Collections.unmodifiableSet(new HashSet<>(arrayList));
            }

            // Providers are created on first use and cached.
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getAssistedFactories() {
                // The 11 equals the number of puts below. Each key names the view model class, not
                // its _AssistedFactory. Both the activity's and every fragment's getHiltInternalFactoryFactory() call
                // this, so fragments of one activity share these cached providers.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
                Provider<BindAlipayViewModel_AssistedFactory> bindAlipay = this.bindAlipayProvider;
                if (bindAlipay == null) {
                    bindAlipay = new ActivitySwitchingProvider<>(0);
                    this.bindAlipayProvider = bindAlipay;
                }
                // Keys name the view model class, and the value is the provider of its assisted
                // factory. Hilt matches the view model a screen asks for against these strings.
                mapBuilder.put("com.evrano.sanaig.ui.main.income.BindAlipayViewModel", bindAlipay);
                Provider<InComeHistoryViewModel_AssistedFactory> inComeHistory = this.inComeHistoryProvider;
                if (inComeHistory == null) {
                    inComeHistory = new ActivitySwitchingProvider<>(1);
                    this.inComeHistoryProvider = inComeHistory;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.income.InComeHistoryViewModel", inComeHistory);
                Provider<InComeHomeViewModel_AssistedFactory> inComeHome = this.inComeHomeProvider;
                if (inComeHome == null) {
                    // Id 3, not 2, because id 2 is taken by the plain ChargeRepository binding
                    // that getServiceProvider caches.
                    inComeHome = new ActivitySwitchingProvider<>(3);
                    this.inComeHomeProvider = inComeHome;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.income.InComeHomeViewModel", inComeHome);
                Provider<MyCoinHistoryViewModel_AssistedFactory> myCoinHistory = this.myCoinHistoryProvider;
                if (myCoinHistory == null) {
                    myCoinHistory = new ActivitySwitchingProvider<>(4);
                    this.myCoinHistoryProvider = myCoinHistory;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryViewModel", myCoinHistory);
                Provider<ProfileAudioRecViewModel_AssistedFactory> profileAudioRec = this.profileAudioRecProvider;
                if (profileAudioRec == null) {
                    profileAudioRec = new ActivitySwitchingProvider<>(5);
                    this.profileAudioRecProvider = profileAudioRec;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecViewModel", profileAudioRec);
                Provider<ProfileEditViewModel_AssistedFactory> profileEdit = this.profileEditProvider;
                if (profileEdit == null) {
                    profileEdit = new ActivitySwitchingProvider<>(6);
                    this.profileEditProvider = profileEdit;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel", profileEdit);
                Provider<RealNameAuthViewModel_AssistedFactory> realNameAuth = this.realNameAuthProvider;
                if (realNameAuth == null) {
                    realNameAuth = new ActivitySwitchingProvider<>(7);
                    this.realNameAuthProvider = realNameAuth;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.profile.auth.RealNameAuthViewModel", realNameAuth);
                Provider<RealPeopleAuthViewModel_AssistedFactory> realPeopleAuth = this.realPeopleAuthProvider;
                if (realPeopleAuth == null) {
                    realPeopleAuth = new ActivitySwitchingProvider<>(8);
                    this.realPeopleAuthProvider = realPeopleAuth;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthViewModel", realPeopleAuth);
                Provider<TaskActionViewModel_AssistedFactory> taskAction = this.taskActionProvider;
                if (taskAction == null) {
                    taskAction = new ActivitySwitchingProvider<>(9);
                    this.taskActionProvider = taskAction;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.task.TaskActionViewModel", taskAction);
                Provider<WithDrawDetailViewModel_AssistedFactory> withDrawDetail = this.withDrawDetailProvider;
                if (withDrawDetail == null) {
                    // Id 11 follows 9 because id 10 is the ApiHolder binding that case 9 caches in
                    // taskProvider.
                    withDrawDetail = new ActivitySwitchingProvider<>(11);
                    this.withDrawDetailProvider = withDrawDetail;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.income.WithDrawDetailViewModel", withDrawDetail);
                Provider<WithDrawListViewModel_AssistedFactory> withDrawList = this.withDrawListProvider;
                if (withDrawList == null) {
                    withDrawList = new ActivitySwitchingProvider<>(12);
                    this.withDrawListProvider = withDrawList;
                }
                mapBuilder.put("com.evrano.sanaig.ui.main.income.WithDrawListViewModel", withDrawList);
                // Unlike the entries above, these two providers are lambdas created anew on each
                // call and not stored in fields. Each get() builds a new assisted factory that
                // wraps the singleton repository provider.
                Provider<AffinityContactViewModel_AssistedFactory> affinityContact = () -> new AffinityContactViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                mapBuilder.put("com.evrano.sanaig.ui.main.message.AffinityContactViewModel", affinityContact);
                Provider<FavContactViewModel_AssistedFactory> favContact = () -> new FavContactViewModel_AssistedFactory(AppComponentImpl.getRepositoryProvider(AppComponentImpl.this));
                mapBuilder.put("com.evrano.sanaig.ui.main.message.FavContactViewModel", favContact);
                // Eleven entries are put, so the map holds eleven assisted factories. The
                // activity-level factory and each fragment-level factory receive a map built by a
                // separate call.
                return mapBuilder.build();
            }

            /**
             * Used by switch cases 3 and 11 and by the fragment component to reach the retained
             * component and, through it, the app component.
             */
            final ActivityRetainedComponentImpl getRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }
    }

    /**
     * Not cached: each call returns a new builder, whose build() yields a new retained component
     * with its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Empty body: injecting the App sets nothing.
     */
    @Override
    public void injectApp(App app) {
    }

    // Double-checked lazy creation of the singleton repository.
    public static UserRepository getRepository(AppComponentImpl component) {
        // The field starts as a MemoizedSentinel, and that same instance is the monitor, so every
        // thread that read it before the first creation waits on one lock. The volatile re-read
        // inside the block lets a thread that lost the race return the UserRepository the winner
        // stored instead of making a second one. Once the field holds a UserRepository, callers
        // skip the lock.
        Object obj = component.repository;
        if (obj instanceof MemoizedSentinel) {
            synchronized (obj) {
                obj = component.repository;
                if (obj instanceof MemoizedSentinel) {
                    obj = new UserRepository();
                    // As in the retained component, reentrantCheck throws only if the field
                    // changed to another object during creation on the same thread. A first-time
                    // store passes because the field still holds the sentinel.
                    DoubleCheck.reentrantCheck(component.repository, obj);
                    component.repository = obj;
                }
            }
        }
        // The cast holds because only a UserRepository ever replaces the sentinel. Every caller
        // after the first gets that same object.
        return (UserRepository) obj;
    }

    /**
     * Caches a SingletonProvider on the component without locking. Assisted factories in the
     * activity components take this provider instead of a repository instance.
     */
    public static Provider<UserRepository> getRepositoryProvider(AppComponentImpl component) {
        Provider<UserRepository> provider = component.repositoryProvider;
        if (provider == null) {
            // component.new is needed because SingletonProvider is an inner class that reads the
            // outer component in get(). The 0 passed in has no effect.
            provider = component.new SingletonProvider<>(0);
            component.repositoryProvider = provider;
        }
        return provider;
    }
}
