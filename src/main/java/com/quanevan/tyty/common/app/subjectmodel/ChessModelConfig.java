/*
 * Configures the chess subject. The constructor registers eSubjectType.chess, and
 * getMaterialLibrary supplies a chess-specific library. The other overrides are constants:
 * readAreTo2 and showMainProductionItem are true, while hasContentManage and
 * isLiveOpenWhiteboardByDefault are false.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.model.material.library.ChessMaterialLibrary;
import com.quanevan.tyty.common.model.material.library.MaterialLibrary;

public class ChessModelConfig extends SubjectModelConfig {

    public ChessModelConfig() {
        super(eSubjectType.chess);
    }

    @Override
    public boolean readAreTo2() {
        return true;
    }

    /**
     * A new ChessMaterialLibrary is built on every call; nothing is cached.
     */
    @Override
    protected MaterialLibrary getMaterialLibrary() {
        MaterialLibrary materialLibrary = new ChessMaterialLibrary();
        return materialLibrary;
    }

    @Override
    public boolean hasContentManage() {
        return false;
    }

    @Override
    public boolean isLiveOpenWhiteboardByDefault() {
        return false;
    }

    @Override
    public boolean showMainProductionItem() {
        return true;
    }
}
