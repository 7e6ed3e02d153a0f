/*
 * Callback for a tapped folder entry in a picking list, passing the Paper that stands for the
 * folder.
 */
package com.quanevan.tyty.inst.ui.select;

import com.quanevan.service.social.model.Paper;

/**
 * Hears that a folder was tapped in a picking list, so its content can be opened.
 */
public interface FolderListener {
    void onFolderSelected(Paper folder);
}
