/*
 * Registers an in-memory provider under the contacts authority, inserts one contact, and checks
 * that the address-book icon starts a contact pick with request code 1100. It then checks that the
 * returned contact Uri fills the name and phone fields. The provider keeps inserted values in a
 * list and uses each row's one-based position as its id.
 */
package com.pelsalin.jywl.ui.selectitem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.widget.EditText;

import com.pelsalin.jywl.AppTestCase;
import com.pelsalin.jywl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class AddContactActivityTest extends AppTestCase {

    /** 通讯录替身：插入的联系人按 id 查得 _id 和姓名，按 contact_id 查得号码。 */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Row ids are assigned in insertion order; id n lives at index n − 1.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the list size after adding, so the first contact is id 1.
            return ContentUris.withAppendedId(Contacts.CONTENT_URI, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean phones = uri.equals(Phone.CONTENT_URI);
            // Phone queries take the contact id from the first selection argument, and other
            // queries take it from the Uri's last segment.
            long id = phones ? Long.parseLong(args[0]) : ContentUris.parseId(uri);
            ContentValues row = rows.get((int) id - 1);
            // The projection, selection and sort order are ignored; the columns depend only on the
            // Uri: the number alone, or _id with the display name.
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{Phone.NUMBER} : new String[]{Contacts._ID, Contacts.DISPLAY_NAME});
            cursor.addRow(phones
                    ? new Object[]{row.getAsString(Phone.NUMBER)} : new Object[]{id, row.getAsString(Contacts.DISPLAY_NAME)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactFillsNameAndPhone() {
        // Registering under ContactsContract.AUTHORITY sends the resolver's contacts calls to this
        // provider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(Contacts.DISPLAY_NAME, "张三");
        values.put(Phone.NUMBER, "13800001111");
        // The returned contact Uri, id 1, is later handed back as the pick result.
        Uri contact = app.getContentResolver().insert(Contacts.CONTENT_URI, values);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddContactActivity activity = Robolectric.buildActivity(AddContactActivity.class).setup().get();

        activity.findViewById(R.id.iv_addressbook).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(1100, pick.requestCode);

        // With the contact Uri as result data, the provider returns the name for the contact query
        // and the number for the phone query.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("张三", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13800001111", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
    }
}
