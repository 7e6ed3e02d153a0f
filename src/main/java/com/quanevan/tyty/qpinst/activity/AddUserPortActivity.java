/*
 * Collects a name, a mobile number and a password in three fields built in code, and sends them to
 * CenterService.registerUser as a new group member. The screen closes only when
 * ResponseChecker2.check accepts the reply.
 */
package com.quanevan.tyty.qpinst.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.user.CenterService;
import com.quanevan.service.user.model.eTimeType;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Portrait "add student" screen of the edu home: name, mobile and an initial password; submit
 * registers the student as a group member through the center service and closes the screen.
 */
public class AddUserPortActivity extends BaseActivity {
    private CenterService centerService;
    EditText nameEdit;
    EditText mobileEdit;
    EditText passwordEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddUserPortActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is built with a handler bound to the main looper, the thread these views
        // belong to.
        centerService = new CenterService(new Handler(Looper.getMainLooper()));
        setTitle(i.c(R.string.button_tjxy));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fields are stacked in call order, so the form reads name, mobile, password, with the
        // submit button added last below them.
        nameEdit = addField(root, "Name");
        mobileEdit = addField(root, "Mobile");
        passwordEdit = addField(root, "Password");
        Button submit = new Button(this);
        submit.setText(i.c(R.string.button_tjxy));
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        setContentView(root);
    }

    /**
     * Appends a hinted field to the column and returns it, so the caller keeps the reference that
     * submit() reads.
     */
    private EditText addField(LinearLayout root, String hint) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        root.addView(edit);
        return edit;
    }

    void submit() {
        // Name and mobile are trimmed, so input of only spaces counts as empty; the password is
        // taken as typed, spaces included.
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Name, mobile and password are required", Toast.LENGTH_SHORT).show();
            return;
        }
        centerService.registerUser(mobile, password, name, null, 0, eGroupRole.groupMember, eTimeType.active_day, null, (response, e) -> {
            // Only an accepted reply closes the screen; otherwise the form stays open with what
            // was typed.
            if (ResponseChecker2.check(this, response, e, i.c(R.string.button_tjxy), false, true)) {
                finish();
            }
        });
    }
}
