/*
 * Drives AutoDiscoverySetupActivity against one account registered with ShadowLibTSXConnect. Each
 * test builds the activity after stored credentials are put in GlobalSettings and the service
 * binding is delivered. It then types into the fields, clicks, and idles the main looper so the
 * logon result, dialogs and toasts are processed before it asserts. The tests cover logon and
 * logoff, the toast for each refused logon, loading and saving the stored credentials, the
 * auto-connect box and the password visibility toggle.
 */
package com.tordetra.rdc.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tordetra.tsxconnect.LibTSXConnect;
import com.tordetra.tsxconnect.ShadowLibTSXConnect;
import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.application.GlobalSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AutoDiscoverySetupActivityTest {

	private static final String USER = "ann@tsxconnect.test";

	private ActivityController<AutoDiscoverySetupActivity> controller;
	private EditText username;
	private EditText password;
	private CheckBox showPassword;
	private CheckBox autoConnect;
	private Button button;

	@Before
	public void setUp() {
		ShadowLibTSXConnect.addAccount(USER, "secret");
		// These differ from the account's credentials, so the fields show whether the activity
		// loaded them from GlobalSettings.
		GlobalSettings.setTSXConnectUsername("stored@tsxconnect.test");
		GlobalSettings.setTSXConnectPassword("stored");
		idle(); // the service binding
		controller = Robolectric.buildActivity(AutoDiscoverySetupActivity.class).setup();
		username = controller.get().findViewById(R.id.editTextUsername);
		password = controller.get().findViewById(R.id.editTextPassword);
		showPassword = controller.get().findViewById(R.id.chkBoxShowPassword);
		autoConnect = controller.get().findViewById(R.id.chkBoxAutoConnect);
		button = controller.get().findViewById(R.id.buttonLoginLogout);
	}

	@After
	public void tearDown() {
		// Empties the directory so the account added in setUp does not carry into the next test.
		ShadowLibTSXConnect.clearDirectory();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void logOn(String user, String pass) {
		username.setText(user);
		password.setText(pass);
		button.performClick();
		// Without this idle, the logon's callbacks and dialogs would not have been processed when
		// the test asserts.
		idle();
	}

	private void assertControlsEnabled(boolean enabled) {
		assertEquals(enabled, username.isEnabled());
		assertEquals(enabled, password.isEnabled());
		assertEquals(enabled, showPassword.isEnabled());
		assertEquals(enabled, autoConnect.isEnabled());
	}

	private String string(int id) {
		return controller.get().getString(id);
	}

	@Test
	public void logOnLocksTheScreenAndTheSuccessDialogClosesIt() {
		logOn(USER, "secret");

		assertEquals(LibTSXConnect.STATUS_ONLINE, GlobalApp.getTSXConnectService().getLastStatus());
		// The first dialog shown is the logon's progress dialog, which is already dismissed by
		// now; the success alert is the latest dialog.
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		// While logged on, the fields and boxes stay locked, but the button remains usable and
		// reads as logout.
		assertControlsEnabled(false);
		assertTrue(button.isEnabled());
		assertEquals(string(R.string.logout), button.getText().toString());

		AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(string(R.string.dlg_title_tsxconnect_login_success), shadowOf(success).getTitle().toString());
		// Confirming the success alert finishes the activity.
		success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void logOffReturnsTheControls() {
		logOn(USER, "secret");
		button.performClick();
		idle();

		assertEquals(LibTSXConnect.STATUS_OFFLINE, GlobalApp.getTSXConnectService().getLastStatus());
		assertControlsEnabled(true);
		assertEquals(string(R.string.login), button.getText().toString());
	}

	@Test
	public void anEmptyFieldGivesTheNoCredentialsToastAndNoLogon() {
		// An empty password is rejected before any logon starts: the test expects a toast, no
		// progress dialog, and a client that stays offline.
		logOn(USER, "");

		assertEquals(string(R.string.error_tsxconnect_no_credentials), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(LibTSXConnect.STATUS_OFFLINE, GlobalApp.getTSXConnectService().getLastStatus());
	}

	@Test
	public void aRefusedLogonReturnsTheControlsAndSaysWhy() {
		// The account exists but the password differs, so the toast names the password. An unknown
		// user gets the user-name toast instead.
		logOn(USER, "wrong");
		assertEquals(string(R.string.info_tsxconnect_login_failed_password), ShadowToast.getTextOfLatestToast());
		assertControlsEnabled(true);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		logOn("bob@tsxconnect.test", "secret");
		assertEquals(string(R.string.info_tsxconnect_login_failed_username), ShadowToast.getTextOfLatestToast());

		// Other refusal reasons are injected as offline status callbacks. Each reason and error
		// pair maps to its own toast, and the button reads login again afterwards.
		nativeStatus(LibTSXConnect.REASON_CONNECTION_ERROR, LibTSXConnect.ERROR_NONE);
		assertEquals(string(R.string.info_tsxconnect_connection_error), ShadowToast.getTextOfLatestToast());

		nativeStatus(LibTSXConnect.REASON_LOGIN_FAILED, LibTSXConnect.ERROR_GENERIC_ERROR);
		assertEquals(string(R.string.info_tsxconnect_login_failed_internal), ShadowToast.getTextOfLatestToast());
		assertEquals(string(R.string.login), button.getText().toString());
	}

	/** An offline status from the native client, as JNI reports it. */
	private static void nativeStatus(int reason, int error) {
		// Calls the private static JNI callback by reflection with an offline status, then idles
		// the main looper so the toast exists before it is read.
		ReflectionHelpers.callStaticMethod(LibTSXConnect.class, "OnStatusChanged",
				ClassParameter.from(int.class, LibTSXConnect.STATUS_OFFLINE),
				ClassParameter.from(int.class, reason), ClassParameter.from(int.class, error));
		idle();
	}

	@Test
	public void opensWithTheStoredCredentialsAndPausingSavesBoth() {
		assertEquals("stored@tsxconnect.test", username.getText().toString());
		assertEquals("stored", password.getText().toString());

		// An empty password is still saved when the activity pauses, not skipped.
		username.setText(USER);
		password.setText("");
		controller.pause();

		assertEquals(USER, GlobalSettings.getTSXConnectUsername());
		assertEquals("", GlobalSettings.getTSXConnectPassword());
	}

	@Test
	public void autoConnectIsUsableOnlyWithBothFieldsAndEachClickIsSaved() {
		assertTrue(autoConnect.isEnabled());
		autoConnect.performClick();
		assertTrue(GlobalSettings.getTSXConnectAutoConnect());

		// Emptying a field disables and unchecks the box but leaves the stored flag true.
		// Refilling the field checks the box again from that flag.
		password.setText("");
		assertFalse(autoConnect.isEnabled());
		assertFalse(autoConnect.isChecked());
		assertTrue(GlobalSettings.getTSXConnectAutoConnect());

		password.setText("secret");
		assertTrue(autoConnect.isEnabled());
		assertTrue(autoConnect.isChecked());
		// Only a click changes the stored flag, here back to false.
		autoConnect.performClick();
		assertFalse(GlobalSettings.getTSXConnectAutoConnect());
	}

	@Test
	public void showPasswordSwitchesTheInputType() {
		// The hidden state is text with the password variation. Showing the password drops the
		// variation, and a second click restores it.
		int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		assertEquals(hidden, password.getInputType());
		showPassword.performClick();
		assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
		showPassword.performClick();
		assertEquals(hidden, password.getInputType());
	}
}
