/*
 * Serves as the activity-level Hilt component: each screen's injector interface is implemented
 * here by an inject method that either does nothing or forwards to an abstract injectXxx method,
 * and a concrete subclass supplies those abstract methods with the actual field writes. A screen
 * is injected by calling its interface method on this component, which then lands in the subclass.
 * NewUserActivity is the one screen reached through NewUserListener.onNewUser instead of an inject
 * method. Five abstract methods, for the settings, logout, about, real-people popup and web
 * screens, have no interface method in this class that routes to them.
 */
package app.di.component;

import com.evrano.sanaig.ui.main.MainActivity;
import com.evrano.sanaig.ui.newuser.NewUserActivity;
import com.evrano.sanaig.ui.setting.SettingActivity;
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity;
import com.evrano.sanaig.ui.main.income.InComeActivity;
import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity;
import com.evrano.sanaig.ui.main.income.BindAlipayActivity;
import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity;
import com.evrano.sanaig.ui.charge.ChargePopupActivity;
import com.evrano.sanaig.ui.av.AVBillActivity;
import com.evrano.sanaig.ui.setting.LogoutActivity;
import com.evrano.sanaig.ui.setting.AboutActivity;
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity;
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity;
import com.evrano.sanaig.ui.main.task.TaskActionActivity;
import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity;
import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity;
import com.evrano.sanaig.ui.setting.WebCommonActivity;
import com.evrano.sanaig.ui.invite.BindInviteCodeActivity;
import com.evrano.sanaig.ui.invite.BindInviteCodeActivityInjector;
import com.evrano.sanaig.ui.invite.MyInviteCodeActivity;
import com.evrano.sanaig.ui.invite.MyInviteCodeActivityInjector;
import com.evrano.sanaig.ui.wechat.EditWechatActivity;
import com.evrano.sanaig.ui.wechat.EditWechatActivityInjector;
import com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityActivity;
import com.evrano.sanaig.ui.wechat.SetSpecialWechatAffinityActivityInjector;
import com.evrano.sanaig.ui.wechat.UnlockWechatActivity;
import com.evrano.sanaig.ui.wechat.UnlockWechatActivityInjector;
import com.evrano.sanaig.ui.main.message.ContactActivity;

import app.inject.main.MainActivityInjector;
import app.newuser.ui.NewUserListener;
import app.av.bill.AVBillActivityInjector;
import app.charge.pop.ChargePopupActivityInjector;
import app.income.BindAlipayActivityInjector;
import app.income.InComeActivityInjector;
import app.inject.main.mycoin.MyCoinActivityInjector;
import app.inject.main.profile.audio.ProfileAudioRecActivityInjector;
import app.inject.main.profile.auth.RealNameAuthActivityInjector;
import app.inject.main.profile.auth.RealPeopleAuthActivityInjector;
import app.inject.main.profile.edit.EditProfileActivityInjector;
import app.inject.main.profile.presentation.ProfileActivityInjector;
import app.inject.main.task.TaskActionActivityInjector;
import app.contact.ContactActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component type; its entry points are the ones the Hilt_* activities cast to.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector, NewUserListener,
        AVBillActivityInjector, ChargePopupActivityInjector, BindAlipayActivityInjector, InComeActivityInjector, MyCoinActivityInjector, ProfileAudioRecActivityInjector, RealNameAuthActivityInjector, RealPeopleAuthActivityInjector, EditProfileActivityInjector, ProfileActivityInjector, TaskActionActivityInjector,
        BindInviteCodeActivityInjector, MyInviteCodeActivityInjector, EditWechatActivityInjector, UnlockWechatActivityInjector, SetSpecialWechatAffinityActivityInjector, ContactActivityInjector {

    // The invite and WeChat screens have no injected fields; their view models come from the view-model component.
    public void inject(BindInviteCodeActivity target) {
    }

    public void inject(MyInviteCodeActivity target) {
    }

    public void inject(EditWechatActivity target) {
    }

    public void inject(UnlockWechatActivity target) {
    }

    public void inject(SetSpecialWechatAffinityActivity target) {
    }

    /** The contacts screen has nothing to inject; its component hosts the contact fragments' view models. */
    @Override
    public void inject(ContactActivity target) {
    }

    /**
     * This is reachable only by a direct call, because none of the implemented injector interfaces
     * forwards to SettingActivity; the same holds for the logout, about, real-people popup and web
     * methods below.
     */
    public abstract void injectSettingActivity(SettingActivity settingActivity);

    public abstract void injectEditProfileActivity(EditProfileActivity editProfileActivity);

    public abstract void injectInComeActivity(InComeActivity inComeActivity);

    public abstract void injectRealNameAuthActivity(RealNameAuthActivity realNameAuthActivity);

    public abstract void injectBindAlipayActivity(BindAlipayActivity bindAlipayActivity);

    public abstract void injectProfileAudioRecActivity(ProfileAudioRecActivity profileAudioRecActivity);

    public abstract void injectChargePopupActivity(ChargePopupActivity chargePopupActivity);

    public abstract void injectAVBillActivity(AVBillActivity aVBillActivity);

    public abstract void injectLogoutActivity(LogoutActivity logoutActivity);

    public abstract void injectAboutActivity(AboutActivity aboutActivity);

    public abstract void injectProfileActivity(ProfileActivity profileActivity);

    public abstract void injectMyCoinActivity(MyCoinActivity myCoinActivity);

    public abstract void injectTaskActionActivity(TaskActionActivity taskActionActivity);

    public abstract void injectRealPeopleAuthActivity(RealPeopleAuthActivity realPeopleAuthActivity);

    /**
     * The popup variant has no bridge here; only the full-screen RealPeopleAuthActivity is
     * forwarded to from an inject override.
     */
    public abstract void injectRealPeopleAuthPopupActivity(RealPeopleAuthPopupActivity realPeopleAuthPopupActivity);

    public abstract void injectWebCommonActivity(WebCommonActivity webCommonActivity);

    /**
     * Both main-flow methods are forwarded to, but through differently named entry points: inject
     * for MainActivity and onNewUser for NewUserActivity.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectNewUserActivity(NewUserActivity newUserActivity);

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * Despite the listener-style name, this callback's only effect here is injecting the new-user
     * screen through injectNewUserActivity.
     */
    @Override
    public void onNewUser(NewUserActivity activity) {
        injectNewUserActivity(activity);
    }

    /**
     * From here on, each override forwards one-to-one to the abstract method for the same screen,
     * so this class holds no injection logic itself; changing what a screen receives means
     * changing the subclass's implementation, not these bridges.
     */
    @Override
    public void inject(AVBillActivity target) {
        injectAVBillActivity(target);
    }

    @Override
    public void inject(ChargePopupActivity target) {
        injectChargePopupActivity(target);
    }

    @Override
    public void inject(BindAlipayActivity target) {
        injectBindAlipayActivity(target);
    }

    @Override
    public void inject(InComeActivity target) {
        injectInComeActivity(target);
    }

    @Override
    public void inject(MyCoinActivity target) {
        injectMyCoinActivity(target);
    }

    @Override
    public void inject(ProfileAudioRecActivity target) {
        injectProfileAudioRecActivity(target);
    }

    @Override
    public void inject(RealNameAuthActivity target) {
        injectRealNameAuthActivity(target);
    }

    @Override
    public void inject(RealPeopleAuthActivity target) {
        injectRealPeopleAuthActivity(target);
    }

    @Override
    public void inject(EditProfileActivity target) {
        injectEditProfileActivity(target);
    }

    @Override
    public void inject(ProfileActivity target) {
        injectProfileActivity(target);
    }

    /**
     * This is the last bridge; a new screen with injected fields needs an injector interface in
     * the implements list, an abstract injectXxx method and one forwarding override like this.
     */
    @Override
    public void inject(TaskActionActivity target) {
        injectTaskActionActivity(target);
    }
}
