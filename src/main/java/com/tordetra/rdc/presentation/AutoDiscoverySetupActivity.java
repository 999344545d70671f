/*
 * Screen for entering TSX Connect credentials and logging on or off, with its widgets kept in step
 * with the service status. onCreate loads the stored credentials and reads the service's last
 * status to set the initial enabled states, and the button calls Logon or Logoff. While resumed
 * the activity is the service's listener, and OnServiceStatusChanged updates the widgets, closes
 * the progress dialog and reports the result. onPause detaches the listener and saves whatever
 * username and password are typed.
 */
package com.tordetra.rdc.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.application.GlobalSettings;
import com.tordetra.rdc.utils.HttpRequest;
import com.tordetra.tsxconnect.LibTSXConnect;
import com.tordetra.tsxconnect.TSXConnectService;

public class AutoDiscoverySetupActivity extends Activity implements TSXConnectService.EventListener {
	
    private EditText editUsername;
    private EditText editPassword;
    private Button btnLoginLogout;
    private CheckBox chkBoxShowPassword;
    private CheckBox chkBoxAutoConnect;
    private ProgressDialog progressDialog = null;
	
	/**
	 * Base address; on a successful logon the URL-encoded username is appended as the last path
	 * segment.
	 */
	private final String TSXCONNECT_WELCOME_URL = "https://vendor.example/licensing/api/welcome/email/";

	/**
	 * Auto-connect is usable only while both fields are non-empty; when they become non-empty the
	 * box is reset to the stored setting, and when either is emptied it is unchecked and disabled
	 * without changing the stored setting.
	 */
	private class CredentialsTextWatcher implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) {
			if(editUsername.getText().length() > 0 && editPassword.getText().length() > 0)
			{
				chkBoxAutoConnect.setChecked(GlobalSettings.getTSXConnectAutoConnect());
				chkBoxAutoConnect.setEnabled(true);
			}
			else
			{
				chkBoxAutoConnect.setChecked(false);
				chkBoxAutoConnect.setEnabled(false);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsxconnect_settings);
        
        editUsername = findViewById(R.id.editTextUsername);
        editPassword = findViewById(R.id.editTextPassword);
        btnLoginLogout = findViewById(R.id.buttonLoginLogout);
        chkBoxShowPassword = findViewById(R.id.chkBoxShowPassword);
        chkBoxAutoConnect = findViewById(R.id.chkBoxAutoConnect);
        
        // Watchers are attached before the stored credentials are loaded below, so loading them
        // runs afterTextChanged and sets the auto-connect state.
        editUsername.addTextChangedListener(new CredentialsTextWatcher());
        editPassword.addTextChangedListener(new CredentialsTextWatcher());
        
        editUsername.setText(GlobalSettings.getTSXConnectUsername());
        editPassword.setText(GlobalSettings.getTSXConnectPassword());

        int currentStatus = GlobalApp.getTSXConnectService().getLastStatus();
        
        // Any status other than offline, such as connecting, online or disconnecting, locks the
        // credential fields.
        if(currentStatus != LibTSXConnect.STATUS_OFFLINE)
        {
        	editUsername.setEnabled(false);
        	editPassword.setEnabled(false);
        }
        
        // Only the online and offline statuses leave the controls clickable; during a transition
        // everything is disabled.
        if(currentStatus != LibTSXConnect.STATUS_ONLINE && currentStatus != LibTSXConnect.STATUS_OFFLINE)
        {
        	chkBoxAutoConnect.setEnabled(false);
        	chkBoxShowPassword.setEnabled(false);
        	btnLoginLogout.setEnabled(false);
        }
        else
        {
        	// only enable auto-connect if username/password are provided
        	chkBoxAutoConnect.setEnabled(editUsername.getText().length() > 0 && editPassword.getText().length() > 0);
        	chkBoxShowPassword.setEnabled(true);
        	btnLoginLogout.setEnabled(true);
        }
        
        btnLoginLogout.setText(currentStatus != LibTSXConnect.STATUS_OFFLINE?R.string.logout:R.string.login);
        btnLoginLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Status is read again at click time because it may have changed since onCreate.
				// Only STATUS_ONLINE logs off; any other status tries to log on.
				if(GlobalApp.getTSXConnectService().getLastStatus() == LibTSXConnect.STATUS_ONLINE)
				{
					GlobalApp.getTSXConnectService().Logoff();
				}
				else
				{
					String username = editUsername.getText().toString();
					String password = editPassword.getText().toString();
					
					if(username.length() > 0 && password.length() > 0)
					{
				        // The dialog is dismissed by the status callback for STATUS_ONLINE or STATUS_OFFLINE.
				        progressDialog = new ProgressDialog(v.getContext());
				        progressDialog.setTitle("TSX Connect");
				        progressDialog.setMessage(getResources().getText(R.string.dlg_msg_logging_in));
				        progressDialog.show();
						GlobalApp.getTSXConnectService().Logon(username, password);
					}
					else
					{
						Toast.makeText(v.getContext(), R.string.error_tsxconnect_no_credentials, Toast.LENGTH_LONG).show();
					}
				}
				
			}
		});
        
        chkBoxShowPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chkBoxShowPassword.isChecked())
					editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
				else
					editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
		});
        
        
        // Set from the stored value whether or not both fields are filled, so a disabled box can
        // still show as checked.
        chkBoxAutoConnect.setChecked(GlobalSettings.getTSXConnectAutoConnect());
        
        chkBoxAutoConnect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Saved at once on every click, not deferred to onPause.
				GlobalSettings.setTSXConnectAutoConnect(chkBoxAutoConnect.isChecked());		
			}
		});
        
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Status callbacks reach this screen only between onResume and onPause.
    	GlobalApp.getTSXConnectService().setListener(this);
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		GlobalApp.getTSXConnectService().setListener(null);
		// Credentials are saved on every pause, whether or not a logon was attempted.
		GlobalSettings.setTSXConnectUsername(editUsername.getText().toString());
		GlobalSettings.setTSXConnectPassword(editPassword.getText().toString());
	}
	
	@Override
	public void OnServerStatusChanged(String sid, boolean online) {
	}

	@Override
	public void OnServiceStatusChanged(int status, int reason, int error) {
		switch(status)
		{
		// Online closes any logging-in dialog, locks the fields, turns the button into logout,
		// requests the welcome mail and shows a success dialog.
		case LibTSXConnect.STATUS_ONLINE:
        	if(progressDialog != null)
        		progressDialog.dismiss();
			
			// Unlike onCreate, which leaves auto-connect and show-password enabled when the screen
			// opens online, these are disabled here.
			chkBoxAutoConnect.setEnabled(false);
			chkBoxShowPassword.setEnabled(false);
			editUsername.setEnabled(false);
			editPassword.setEnabled(false);
			btnLoginLogout.setEnabled(true);
			btnLoginLogout.setText(R.string.logout);
			
			
			// request the welcome e-mail for this account
			HttpRequest postRequest = new HttpRequest();
			// Sent on every connected event this screen receives, with the username encoded as
			// the last path segment.
			postRequest.sendPost(TSXCONNECT_WELCOME_URL + Uri.encode(editUsername.getText().toString(), "@"), "");
			
			AlertDialog.Builder loginSuccess = new AlertDialog.Builder(this)
				.setTitle(R.string.dlg_title_tsxconnect_login_success)
				.setMessage(R.string.dlg_msg_tsxconnect_login_success)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Closing the success dialog with OK also closes this screen.
						finish();
					}
				});
			
			loginSuccess.create().show();
			
			break;
		// Transitional statuses disable every control until an online or offline status arrives.
		case LibTSXConnect.STATUS_CONNECTING:
		case LibTSXConnect.STATUS_DISCONNECTING:
			chkBoxAutoConnect.setEnabled(false);
			chkBoxShowPassword.setEnabled(false);
			editUsername.setEnabled(false);
			editPassword.setEnabled(false);
			btnLoginLogout.setEnabled(false);
			break;
		// Offline re-enables all controls and, if a logon was in progress, closes its dialog.
		case LibTSXConnect.STATUS_OFFLINE:
			chkBoxAutoConnect.setEnabled(true);
			chkBoxShowPassword.setEnabled(true);
			editUsername.setEnabled(true);
			editPassword.setEnabled(true);
			btnLoginLogout.setEnabled(true);
			btnLoginLogout.setText(R.string.login);

        	if(progressDialog != null)
        		progressDialog.dismiss();

			// The reason picks the message: a connection error, or a login failure refined by the
			// error code into bad username, wrong password or an internal failure; any other
			// reason shows no toast.
			if(reason == LibTSXConnect.REASON_CONNECTION_ERROR)
				 Toast.makeText(this, R.string.info_tsxconnect_connection_error, Toast.LENGTH_LONG).show();
			else if(reason == LibTSXConnect.REASON_LOGIN_FAILED)
			{
				if(error == LibTSXConnect.ERROR_INVALID_USERNAME)
					Toast.makeText(this, R.string.info_tsxconnect_login_failed_username, Toast.LENGTH_LONG).show();
				else if(error == LibTSXConnect.ERROR_WRONG_PASSWORD)
					Toast.makeText(this, R.string.info_tsxconnect_login_failed_password, Toast.LENGTH_LONG).show();
				else
					Toast.makeText(this, R.string.info_tsxconnect_login_failed_internal, Toast.LENGTH_LONG).show();
			}
			
			break;
		// Unlisted statuses leave the screen unchanged.
		default:
			break;
		}
		
	}
}
