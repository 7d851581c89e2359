/*
 * Evaluates scripts in the launched app's root Titanium context and checks, through Robolectric's
 * shadows, what reached Android: errors for missing arguments, orientation and background color,
 * accessors of image views, activity indicators and pickers, picker dialogs, email intents and
 * notifications. Each test gets a fresh app. js runs one script and returns its unwrapped result,
 * and script variables persist between js calls within a test.
 */
package eu.dalravik.sniMobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.appcelerator.titanium.TiContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Wrapper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spanned;

/** Scripts in the started app's root context call the runtime API; Android records the work. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeApiTest
{
	private final LaunchedApp app = new LaunchedApp();

	private static byte[] mailPng() throws Exception
	{
		// Read relative to the working directory, so the tests must run from the project root.
		return Files.readAllBytes(Paths.get("src/main/assets/Resources/images/mail.png"));
	}

	private Object js(String script)
	{
		TiContext root = app.activity.getTiContext();
		Context cx = Context.enter();
		// The root context is made current so that proxies called by the script find it; finally
		// restores the previous one and leaves the Rhino context, even when the script throws.
		TiContext previous = TiContext.setCurrentTiContext(root);
		try {
			Object result = cx.evaluateString(root.getScope(), script, "test", 1, null);
			return result instanceof Wrapper ? ((Wrapper) result).unwrap() : result;
		} finally {
			TiContext.setCurrentTiContext(previous);
			Context.exit();
		}
	}

	/**
	 * Script prefix shared by several tests: row(t) makes a picker row, and picker holds the rows
	 * a and b.
	 */
	private static final String ROWS = "function row(t) { return Ti.UI.createPickerRow({title: t}); }"
		+ "var picker = Ti.UI.createPicker(); picker.add([row('a'), row('b')]);";

	@Test
	public void callsWithTooFewArgumentsThrowToTheScript()
	{
		// Each call lacks a required argument. Only errors whose message matches /expected/ are
		// counted, so all five calls must throw such an error to give 0,1,2,3,4.
		assertEquals("0,1,2,3,4", js(ROWS + "var failed = [], calls = [function () { Ti.UI.setOrientation(); },"
			+ "  function () { Ti.UI.setBackgroundColor(); }, function () { Ti.UI.createEmailDialog().addAttachment(); },"
			+ "  function () { picker.setSelectedRow(0); }, function () { Ti.Android.NotificationManager.notify(1); }];"
			+ "calls.forEach(function (f, i) { try { f(); } catch (e) { if (/expected/.test(e.message)) failed.push(i); } });"
			+ "failed.join()"));
	}

	@Test
	public void orientationIsWriteOnlyAndSetsTheActivityOrientation()
	{
		// A write takes effect on the activity, but reading the property back gives undefined.
		assertEquals("undefined", js("Ti.UI.orientation = Ti.UI.LANDSCAPE_LEFT; typeof Ti.UI.orientation"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.getRequestedOrientation());
		js("Ti.UI.setOrientation(Ti.UI.UPSIDE_PORTRAIT)");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, app.activity.getRequestedOrientation());
	}

	@Test
	public void backgroundColorPaintsTheActivityWindow()
	{
		js("Ti.UI.backgroundColor = '#369'");
		// '#369' is shorthand for #336699, and the full alpha byte makes the color 0xFF336699.
		assertEquals(0xFF336699, ((ColorDrawable) app.activity.getWindow().getDecorView().getBackground()).getColor());
	}

	@Test
	public void imageViewAnimatingIgnoresWritesButFollowsStartAndStop()
	{
		// Trace: the write leaves animating false; start sets it, pause clears it, resume sets it
		// again and stop clears it; reverse keeps its write, so getReverse gives true.
		assertEquals("false,true,false,true,false,true", js("var iv = Ti.UI.createImageView(), seen = [];"
			+ "iv.animating = true; seen.push(iv.animating); iv.start(); seen.push(iv.animating);"
			+ "iv.pause(); seen.push(iv.getAnimating()); iv.resume(); seen.push(iv.animating);"
			+ "iv.stop(); seen.push(iv.animating); iv.reverse = true; seen.push(iv.getReverse()); seen.join()"));
	}

	@Test
	public void activityIndicatorMessageAccessorsRoundTrip()
	{
		assertEquals("a|b|b", js("var ai = Ti.UI.createActivityIndicator({message: 'a'}), first = ai.getMessage();"
			+ "ai.setMessage('b'); [first, ai.getMessage(), ai.message].join('|')"));
	}

	@Test
	public void pickerKeepsColumnsOfRows()
	{
		// Trace: col holds x y z w, and removing y and then rows[2] (w) leaves x z. Adding col
		// gives the picker two columns, the first still holding a and b, and setColumns([col])
		// leaves one column.
		assertEquals("2,2,2,xz,1", js(ROWS + "var col = Ti.UI.createPickerColumn(), y = row('y'), z = row('z'), seen = [];"
			+ "col.add(row('x')); col.addRow(y); col.add([z, row('w')]); col.removeRow(y); col.remove(col.rows[2]);"
			+ "picker.add(col); seen.push(picker.columns.length, picker.getColumns()[0].rowCount, col.getRowCount(),"
			+ "  col.getRows().map(function (r) { return r.title; }).join(''));"
			+ "picker.setColumns([col]); seen.push(picker.columns.length); seen.join()"));
	}

	@Test
	public void setSelectedRowWithoutAnimatedSelectsAndFiresChange()
	{
		// Selecting row 1 of column 0 picks b and fires one change event with column 0, row 1 and
		// that row.
		assertEquals("a|0,1,b|b", js(ROWS + "var changes = [], before = picker.getSelectedRow(0).title;"
			+ "picker.addEventListener('change', function (e) { changes.push([e.columnIndex, e.rowIndex, e.row.title]); });"
			+ "picker.setSelectedRow(0, 1); [before, changes.join(';'), picker.getSelectedRow(0).title].join('|')"));
	}

	@Test
	public void pickerDialogsStartAtTheValueAndCallBackWithTheValueSet()
	{
		// JavaScript months count from 0, so start has month 4, day 17, hour 8 and minute 15.
		js("var picker = Ti.UI.createPicker(), set = [], start = new Date(2011, 4, 17, 8, 15);"
			+ "function got(e) { var d = e.value; set.push(d.getFullYear(), d.getMonth(), d.getDate(), d.getHours(), d.getMinutes()); }"
			+ "picker.showDatePickerDialog({value: start, callback: got});");
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(17, date.getDatePicker().getDayOfMonth());
		// Choosing year 2012, month 0, day 2 and pressing the positive button calls got, which
		// records that date with the start's time, 8 and 15.
		date.updateDate(2012, 0, 2);
		date.onClick(date, DialogInterface.BUTTON_POSITIVE);
		js("picker.showTimePickerDialog({value: start, callback: got})");
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(8, shadowOf(time).getHourOfDay());
		// The time dialog keeps the start's date and records the new time, giving the last five
		// values 2011,4,17,9,30.
		time.updateTime(9, 30);
		time.onClick(time, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2012,0,2,8,15,2011,4,17,9,30", js("set.join()"));
	}

	@Test
	public void emailIntentCarriesCcBccHtmlBodyAndTheImageBlobWhenSupported() throws Exception
	{
		// isSupported is false while no activity handles SEND intents of type message/rfc822; the
		// next line registers one, so later it gives true.
		assertEquals(false, js("var mail = Ti.UI.createEmailDialog({ccRecipients: ['c@x'], bccRecipients: ['b@x'],"
			+ "  html: true, messageBody: '<b>Hi</b>'}); mail.isSupported()"));
		shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), new ResolveInfo());
		// toBlob reads the image file, so the blob is as long as the png on disk.
		assertEquals("true," + mailPng().length, js("var blob = Ti.UI.createImageView({image: 'images/mail.png'}).toBlob();"
			+ "mail.addAttachment(blob); mail.open(); [mail.isSupported(), blob.length].join()"));
		// open starts a chooser whose EXTRA_INTENT is the SEND intent with the copy recipients,
		// the body and the stream.
		Intent send = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "c@x" }, send.getStringArrayExtra(Intent.EXTRA_CC));
		assertArrayEquals(new String[] { "b@x" }, send.getStringArrayExtra(Intent.EXTRA_BCC));
		CharSequence body = send.getCharSequenceExtra(Intent.EXTRA_TEXT);
		// With html set to true the body is styled text, so its plain string is Hi without the
		// tags.
		assertTrue(body instanceof Spanned);
		assertEquals("Hi", body.toString());
		// The attachment is passed as a content Uri; reading it back must give the png's exact
		// bytes.
		try (InputStream in = app.activity.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
			assertArrayEquals(mailPng(), in.readAllBytes());
		}
	}

	@Test
	public void notifyPostsNotificationsThatCancelRemoves()
	{
		js("var nm = Ti.Android.NotificationManager, n = nm.createNotification({contentTitle: 'SNI',"
			+ "  tickerText: 'News', flags: nm.FLAG_AUTO_CANCEL}); nm.notify(1, n); nm.notify(2, n);");
		ShadowNotificationManager manager = shadowOf(app.activity.getSystemService(NotificationManager.class));
		Notification posted = manager.getNotification(1);
		// The same notification is posted under ids 1 and 2, so two are listed.
		assertEquals(2, manager.getAllNotifications().size());
		assertEquals("SNI", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("News", posted.tickerText.toString());
		assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The small icon is the app icon, although the script named none.
		assertEquals(R.drawable.appicon, posted.getSmallIcon().getResId());
		js("nm.cancel(1)");
		// cancel removes only id 1; cancelAll then clears the one left.
		assertEquals(null, manager.getNotification(1));
		js("nm.cancelAll()");
		assertEquals(0, manager.getAllNotifications().size());
	}
}
