/*
 * Checks TSXConnectBookmark's copying and the bookmark gateway's filtering by the stored user.
 * setUp idles the main looper so that GlobalApp holds the bound TSXConnectService, whose gateway
 * both tests use. The first test copies a bookmark through a Parcel and through clone. The second
 * stores rows for two users and expects the finders to return only rows whose JID matches the user
 * name in GlobalSettings.
 */
package com.tordetra.rdc.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.tordetra.rdc.services.TSXConnectBookmarkGateway;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.application.GlobalSettings;
import com.welnenia.freerdpcore.domain.BookmarkBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TSXConnectBookmarkTest {

	private static final String USER = "ann@tsxconnect.test";

	private TSXConnectBookmarkGateway gateway;

	@Before
	public void setUp() {
		shadowOf(Looper.getMainLooper()).idle(); // the service binding
		gateway = GlobalApp.getTSXConnectService().getBookmarkGateway();
	}

	private static TSXConnectBookmark bookmark(String serverId, String jid, String label) {
		TSXConnectBookmark bookmark = new TSXConnectBookmark();
		bookmark.setServerId(serverId);
		bookmark.setJID(jid);
		bookmark.setLabel(label);
		return bookmark;
	}

	private static List<String> labels(List<BookmarkBase> bookmarks) {
		List<String> labels = new ArrayList<String>();
		for (BookmarkBase bookmark : bookmarks)
			labels.add(bookmark.getLabel());
		return labels;
	}

	@Test
	public void aBookmarkSurvivesAParcelAndAClone() {
		TSXConnectBookmark bookmark = bookmark("srv-1", USER + "/office", "Office PC");
		bookmark.setTunnel("SSH");
		Parcel parcel = Parcel.obtain();
		bookmark.writeToParcel(parcel, 0);
		// Rewinding to position 0 lets CREATOR read what writeToParcel wrote.
		parcel.setDataPosition(0);

		// Both copies are checked the same way. The JID set with a "/office" suffix is expected
		// back without it, and host name and port are expected as localhost and -1 although the
		// test never set them.
		for (TSXConnectBookmark copy : new TSXConnectBookmark[] {
				TSXConnectBookmark.CREATOR.createFromParcel(parcel), (TSXConnectBookmark) bookmark.clone() }) {
			assertNotSame(bookmark, copy);
			assertEquals("Office PC", copy.getLabel());
			assertEquals("srv-1", copy.getServerId());
			assertEquals(USER, copy.getJID());
			assertEquals("SSH", copy.getTunnel());
			assertEquals("localhost", copy.getHostname());
			assertEquals(-1, copy.getPort());
		}
		parcel.recycle();
	}

	@Test
	public void theGatewayListsOnlyTheStoredUsersBookmarks() {
		gateway.insert(bookmark("srv-1", USER, "Office PC"));
		gateway.insert(bookmark("srv-2", USER, "Build server"));
		gateway.insert(bookmark("srv-3", "bob@tsxconnect.test", "Office of Bob"));

		// No user name is stored yet, so none of the three rows matches and every finder returns
		// empty or null.
		assertTrue(gateway.findAll().isEmpty());
		assertTrue(gateway.findByLabelLike("Office").isEmpty());
		assertNull(gateway.findByServerId("srv-1"));

		GlobalSettings.setTSXConnectUsername(USER);
		// Results come in label order, so "Build server" precedes "Office PC". The substring
		// "ffice" finds "Office PC" but not the other user's "Office of Bob".
		assertEquals("[Build server, Office PC]", labels(gateway.findAll()).toString());
		assertEquals("[Office PC]", labels(gateway.findByLabelLike("ffice")).toString());
		assertEquals("Build server", gateway.findByServerId("srv-2").getLabel());
		assertNull(gateway.findByServerId("srv-3"));
	}
}
