/*
 * Hosts a WordBookView under a transparent header whose right-hand button switches the view's
 * delete mode on and off, and tells that view when the user leaves. The intent's boolean flag is
 * read once in onCreate and passed to the view. It also decides the back paths: when the flag is
 * true, neither back path calls onLeave.
 */
package com.quanevan.tyty.inst.ui.books;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.word.WordBookView;

public class MyWordBookActivity extends ViewBaseActivity {

    private WordBookView wordBookView;
    /**
     * Intent extra key for the home-page flag; when the extra is absent the flag defaults to
     * false.
     */
    private static String homePageKey = "kIsHomePage";
    private boolean isHomePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHomePage = getIntent().getBooleanExtra(homePageKey, false);

        setBackgroundImage(R.drawable.img_bg_change_book_phone);

        final HeaderAction headerAction = new HeaderAction(R.string.title_select_mywordbook);
        setHeader(headerAction);

        headerAction.setBackgroundColor(solid.ren.skinlibrary.b.i.a(R.color.transparent));
        headerAction.setBackImage(R.drawable.word_map_back);
        headerAction.getTitleView().setTextColor(solid.ren.skinlibrary.b.i.a(R.color.ls_color_orange));

        final ColorFiltImageView deleteButton = headerAction.addRightImageButton(R.drawable.btn_word_map_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state drives delete mode. It flips first, then the view
                // gets 1 while selected and 0 otherwise, and the icon shows the cancel image while
                // selected.
                deleteButton.setSelected(!deleteButton.isSelected());

                wordBookView.setDeleteMode(deleteButton.isSelected() ? 1 : 0);

                if (deleteButton.isSelected()) {
                    solid.ren.skinlibrary.b.i.a(deleteButton, R.drawable.btn_word_map_cancel);
                } else {
                    solid.ren.skinlibrary.b.i.a(deleteButton, R.drawable.btn_word_map_delete);
                }


            }
        });

        // Built last and attached to the activity's content container; the click handler above
        // reads this field only when clicked, by which time it is assigned.
        wordBookView = new WordBookView(getBaseActivity(), isHomePage, "vMyWordbook");
        wordBookView.attachTo(getContentContainer());

    }

    @Override
    public void backPressed() {

        if (!isHomePage && wordBookView != null) {
            wordBookView.onLeave();
        }

        super.backPressed();
    }


    // 非首页时，按返回键通知单词本视图
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isHomePage) {
            if (wordBookView != null) {
                wordBookView.onLeave();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
