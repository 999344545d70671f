/*
 * A manual bookmark variant that adds a server id, an account JID and a tunnel name, and always
 * points at localhost with a port looked up from the TSX Connect service. The three extra fields
 * are written to a Parcel after the base fields and read back in the same order, so writeToParcel
 * and the Parcel constructor must stay in step.
 */
package com.tordetra.rdc.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.ManualBookmark;

public class TSXConnectBookmark extends ManualBookmark implements Cloneable {
	
	public static final int TYPE_TSXCONNECT = 1001;
	
	private String server_id;
	private String jid;
	private String tunnel;

	private void init() {
		// Runs after super() in the no-arg constructor, so these values overwrite whatever the
		// base constructor set for the type.
		type = TYPE_TSXCONNECT;
		server_id = "";
		jid = "";
		tunnel = "RDP"; // default: 'RDP'
	}
	
	@Override
    public String getHostname() {
		// connections go through the local TSX Connect tunnel
		return "localhost";
	}
	
	@Override
    public int getPort()
	{	
		// The port is not stored; it is asked of the service on every call, for this bookmark.
		return GlobalApp.getTSXConnectService().getPort(this);
	}
	
	public void setServerId(String serverId) {
		server_id = serverId;
	}
	
	public String getServerId() {
		return server_id;
	}
	
	/**
	 * Keeps only the text before the first slash, so "user@host/phone" is stored as "user@host"; a
	 * null argument throws NullPointerException from contains.
	 */
	public void setJID(String jid) {
		// strip the resource part of the JID
		if(jid.contains("/"))
			this.jid = jid.split("/")[0];
		else
			this.jid = jid;
	}
	
	public String getJID() {
		return jid;
	}
	
	public void setTunnel(String tunnel) {
		this.tunnel = tunnel;
	}
	
	public String getTunnel() {
		return tunnel;
	}
    
	public TSXConnectBookmark() {
		super();
		init();
	}
	
    public static final Parcelable.Creator<TSXConnectBookmark> CREATOR =
    	new Parcelable.Creator<TSXConnectBookmark>() {
    	@Override
    	public TSXConnectBookmark createFromParcel(Parcel in) {
    		return new TSXConnectBookmark(in);
    	}

    	@Override
    	public TSXConnectBookmark[] newArray(int size) {
    		return new TSXConnectBookmark[size];
    	}
    };
    
	/**
	 * init is not called here, so the type is set again by hand; the three reads must match the
	 * write order in writeToParcel.
	 */
	public TSXConnectBookmark(Parcel parcel) {
		super(parcel);
		type = TYPE_TSXCONNECT;
		server_id = parcel.readString();
		jid = parcel.readString();
		tunnel = parcel.readString();
	}
    
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields go first so that super(parcel) in the Parcel constructor consumes them
		// before these three strings are read.
		super.writeToParcel(dest, flags);
		dest.writeString(server_id);
		dest.writeString(jid);
		dest.writeString(tunnel);
	}
	
    @Override
    public Object clone()  {
        return  super.clone();
    }

}
