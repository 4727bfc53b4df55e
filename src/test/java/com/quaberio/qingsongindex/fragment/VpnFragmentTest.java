/*
 * Robolectric tests drive the VPN sign-in fragment through MainActivity's views. setUp opens the
 * second tab and keeps its fragment, logIn fills both fields and taps the login view, and user()
 * reads the "user" preferences the fragment writes. The SangforAuthManager here posts a success to
 * the main looper instead of connecting. A test therefore sees the progress dialog before idling
 * the looper and the result after, and a failure is injected by calling the listener method
 * directly.
 */
package com.quaberio.qingsongindex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.quaberio.qingsongindex.R;
import com.quaberio.qingsongindex.activity.MainActivity;
import com.sangfor.ssl.IConstants;
import com.sangfor.ssl.SangforAuthManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VpnFragmentTest {

    private MainActivity main;
    private VpnFragment vpn;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_tab2).performClick();
        // Runs the work queued by the tab click so that the fragment is attached before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 assumes the second tab's fragment is the second one in the manager's list.
        vpn = (VpnFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    private void logIn(String user, String pwd) {
        ((EditText) main.findViewById(R.id.et_username)).setText(user);
        ((EditText) main.findViewById(R.id.et_pwd)).setText(pwd);
        main.findViewById(R.id.tv_login).performClick();
    }

    private SharedPreferences user() {
        // Mode 0 is Context.MODE_PRIVATE.
        return main.getSharedPreferences("user", 0);
    }

    @Test
    public void aTapSelectsItsModeOnly() {
        assertTrue(main.findViewById(R.id.ll_mode1).isSelected());
        main.findViewById(R.id.ll_mode2).performClick();
        // A second tap on the mode already chosen must not unselect it.
        main.findViewById(R.id.ll_mode2).performClick();
        assertTrue(main.findViewById(R.id.ll_mode2).isSelected());
        assertFalse(main.findViewById(R.id.ll_mode1).isSelected());
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        // A username of one space is refused like an empty one.
        logIn(" ", "secret");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        logIn("reader", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No dialog means neither attempt started a sign-in.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signInSavesTheUserAndSignOutClearsIt() {
        logIn("reader", "secret");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Idling runs the success posted by startPasswordAuthLogin, which sets the status online
        // and calls onLoginSuccess.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("认证通过，请继续阅览", ShadowToast.getTextOfLatestToast());
        assertEquals("reader", user().getString("username", null));
        assertEquals(IConstants.VPNStatus.VPNONLINE, SangforAuthManager.getInstance().queryStatus());

        main.findViewById(R.id.tv_logout).performClick();
        assertEquals("成功退出VPN", ShadowToast.getTextOfLatestToast());
        assertEquals(IConstants.VPNStatus.VPNOFFLINE, SangforAuthManager.getInstance().queryStatus());
        assertNull(user().getString("username", null));
    }

    @Test
    public void aReportedFailureClosesTheDialogAndSaysWhy() {
        main.findViewById(R.id.ll_mode2).performClick();
        logIn("reader", "wrong");
        // This is called before the looper is idled, so the posted success has not run yet; with a
        // null error code, only the message reaches the toast.
        vpn.onLoginFailed(null, "密码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("认证失败，密码错误", ShadowToast.getTextOfLatestToast());
    }
}
