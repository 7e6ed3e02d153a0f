/*
 * Opens a screen listing the books of one folder. start packs the folder id, book type and title
 * into the intent. onCreate reads them back, builds a header with the title and a filter button,
 * then attaches a folder subview that is given that button.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.actionbar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * 文件夹相册集合界面
 */
public class SelfMadeFolderBookActivity extends ViewBaseActivityPort {

    private ColorFiltButton filterButton;

    /**
     * @param folderId      文件夹id
     * @param title         界面标题
     */
    public static void start(Context context, String folderId, eBookType bookType, String title) {
        Intent intent = new Intent(context, SelfMadeFolderBookActivity.class);
        // These extra keys must match the ones read in onCreate; bookType travels as a
        // Serializable.
        intent.putExtra("extra_folder_id", folderId);
        intent.putExtra("extra_book_type", bookType);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String folderId = getIntent().getStringExtra("extra_folder_id");
        eBookType bookType = (eBookType) getIntent().getSerializableExtra("extra_book_type");
        String title = getIntent().getStringExtra("extra_title");

        // 初始化头部
        setupHeader(title);

        // setupHeader must run first because it assigns filterButton; otherwise the subview would
        // receive null.
        SelfMadeFolderBookSubview subView = new SelfMadeFolderBookSubview(getBaseActivity(), folderId, bookType, title, filterButton);
        subView.attachTo(getContentContainer());
    }

    private void setupHeader(String title) {

        addHeader(new HeaderAction(title, true));

        ActionBarFactory actionBarFactory = new ActionBarFactory();
        addHeader(actionBarFactory);
        // The action bar header is added after the title header and holds the filter button passed
        // to the subview.
        filterButton = actionBarFactory.addButton(i.c(R.string.button_f_bu));
    }
}
