/*
 * Runs the application the way a user would start it. It registers an account with two servers
 * through ShadowLibTSXConnect and stores matching credentials in GlobalSettings. It then opens the
 * launcher activity and prints the state of the account screen's controls before and after one
 * click on the login button. It asserts nothing; its value is the printed output.
 */
package com.tordetra.rdc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tordetra.tsxconnect.ShadowLibTSXConnect;
import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the stand-in server gets one account with two servers, the account screen
 * opens as the launcher opens it, and what it shows is printed before and after Login.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLibTSXConnect.addAccount("demo@tsxconnect.test", "secret");
		ShadowLibTSXConnect.addServer("demo@tsxconnect.test", "srv-1", "Office PC");
		ShadowLibTSXConnect.addServer("demo@tsxconnect.test", "srv-2", "Build server");
		// what an earlier visit of the screen saved
		GlobalSettings.setTSXConnectUsername("demo@tsxconnect.test");
		GlobalSettings.setTSXConnectPassword("secret");

		Context app = RuntimeEnvironment.getApplication();
		// The activity is found from the manifest's launcher intent rather than named, so the
		// output follows whichever activity the launcher opens.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Idling delivers the binding GlobalApp started, so getTSXConnectService is no longer null
		// when the activity is created.
		shadowOf(Looper.getMainLooper()).idle();
		@SuppressWarnings("unchecked")
		Class<Activity> screen = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start and resume, with the launch intent as the activity's intent.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		print(activity, "opened");

		activity.findViewById(R.id.buttonLoginLogout).performClick();
		// The click's results, such as the logon outcome and any dialog, are only visible after
		// the main looper has been idled.
		shadowOf(Looper.getMainLooper()).idle();
		print(activity, "after Login");
		// Empties the directory again so later tests do not find this account and its servers.
		ShadowLibTSXConnect.clearDirectory();
	}

	private static void print(Activity activity, String when) {
		EditText username = activity.findViewById(R.id.editTextUsername);
		EditText password = activity.findViewById(R.id.editTextPassword);
		CheckBox showPassword = activity.findViewById(R.id.chkBoxShowPassword);
		CheckBox autoConnect = activity.findViewById(R.id.chkBoxAutoConnect);
		Button button = activity.findViewById(R.id.buttonLoginLogout);
		System.out.println("== " + activity.getClass().getSimpleName() + ", " + when);
		System.out.println("User name:       \"" + username.getText() + "\" enabled=" + username.isEnabled());
		System.out.println("Password:        \"" + password.getText() + "\" enabled=" + password.isEnabled());
		System.out.println("Show password:   checked=" + showPassword.isChecked() + " enabled=" + showPassword.isEnabled());
		System.out.println("Auto-connect:    checked=" + autoConnect.isChecked() + " enabled=" + autoConnect.isEnabled());
		System.out.println("Button:          \"" + button.getText() + "\" enabled=" + button.isEnabled());
	}
}
