/*
 * Runs the new-contact screen, where the name and phone fields can be filled from the device
 * contacts. Tapping the address book icon requests READ_CONTACTS through RxPermissions and passes
 * the result to ContactPickObserver. A picked contact comes back in onActivityResult under request
 * code 1100. getPhoneContacts then queries the contacts provider twice: once for the display name
 * and id, and once for the phone rows of that id. It returns a two-slot list whose values are
 * copied into the two EditTexts.
 */
package com.pelsalin.jywl.ui.selectitem

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelsalin.jywl.R
import com.pelsalin.jywl.log.AppLog
import com.pelsalin.jywl.ui.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class AddContactActivity : BaseActivity(), View.OnClickListener {
    private var jumpType: String = ""

    override fun getData() {
    }
    override fun onSuccess(res: String?, incode: String?) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_addcontact)

        findView()
    }

    /**
     * Index 0 holds the display name and index 1 a phone number. Both slots start as empty
     * strings, so a contact with no number still gives a list of size two. The method returns null
     * only when the query gives no cursor.
     */
    private fun getPhoneContacts(uri: Uri?): ArrayList<String>? {

        val contact = ArrayList<String>()

        // Two slots are added first so that set(0, ...) and set(1, ...) below have valid indexes;
        // set on an empty list would throw IndexOutOfBoundsException.
        contact.add("")
        contact.add("")
        val cursor = contentResolver.query(uri!!, null, null, null, null)
        if (cursor != null) {
            // Only the first row of the queried uri is read.
            cursor.moveToFirst()
            val name =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))//获取联系人姓名

            val contactId =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))//获取联系人ID

            //获取联系人电话号码（一个人可能有多个电话号码）
            val phone = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                arrayOf(contactId),
                null
            )

            // 联系人没有电话号码时游标为空，保留空字符串
            if (phone != null && phone.moveToFirst()) {
                // Only the first phone row is used, even if the contact has several numbers.
                val userphone: String =
                    phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))//获取电话号码
                contact.set(1, userphone)
            }
            contact.set(0, name)

            AppLog.error("contacts", contact[0])
            AppLog.error("contacts", contact[1])

            phone!!.close()
            cursor.close()
        } else {
            return null
        }
        return contact
    }
    fun findView() {
        findViewById<TextView>(R.id.tv_title).text = "新增联系人"
        findViewById<TextView>(R.id.tv_titlesave).text = "完成"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_addressbook).setOnClickListener(this)
    }


    //获取联系人回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1100 is handled here. A null intent returns before any query is made.
        if (requestCode == 1100) {
            if (data == null) return
            val contact: ArrayList<String>? = getPhoneContacts(data.data)
            // Name goes to et_name and number to et_phone; a contact with no number leaves
            // et_phone set to an empty string.
            findViewById<EditText>(R.id.et_name).setText(contact!![0])
            findViewById<EditText>(R.id.et_phone).setText(contact[1])
        }
        // Every request code still reaches the superclass handler, including ones this method
        // ignores.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.ll_back -> finish()
            R.id.iv_addressbook ->  {
                // The permission result is delivered to ContactPickObserver, which is given this
                // activity.
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_CONTACTS
                    )
                    .subscribe(
                        ContactPickObserver(this)
                    )
            }
        }
    }
}
