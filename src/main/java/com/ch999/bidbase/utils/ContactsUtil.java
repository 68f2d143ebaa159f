/*
 * Returns the phone numbers of the contact row the given cursor is positioned on. It checks
 * HAS_PHONE_NUMBER, queries the phone table by that contact's _ID, and strips spaces, dashes and
 * "+86" from each number. The caller keeps ownership of the passed cursor; only the phones cursor
 * is opened here.
 */
package com.ch999.bidbase.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.gardevex.mylib.Tools.Logs;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtil {

    public static List<String> getContactPhone(Context context, Cursor cursor) {
        List<String> list = new ArrayList<>();
        // The caller's cursor must already be on a row that includes these contact columns.
        int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));//是否有电话号码
        if (phoneCount > 0) {
            //获取联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            ContentResolver phoneCr = context.getContentResolver();
            //获取联系人的电话号码
            Cursor phones = phoneCr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            // With no phone rows the list comes back empty.
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    String phone = phones.getString(index);
                    // "+86 138-1234-5678" becomes "+86138-1234-5678", then "+8613812345678", then
                    // "13812345678".
                    phone = phone.replace(" ", "");
                    phone = phone.replace("-", "");
                    phone = phone.replace("+86", "");
                    list.add(phone);
                    Logs.Debug("=======phone===" + list.toString());
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return list;
    }
}
