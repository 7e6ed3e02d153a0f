/*
 * Wraps a BookRow together with the media id it was opened under, and lazily builds the book's
 * lesson groups from LessonCoverRow records queried by the row's own media id. getGroups loads and
 * caches the groups on its first call, and hasAllCoverUrls, hasDownloadedLesson and isReady all go
 * through it. getFirstCover and getCoverByLessonId read the cached field directly, so they find
 * nothing until getGroups or setGroups has run. setMedia refreshes the row from an SMedia and sets
 * newVersion by comparing version numbers.
 */
package com.quanevan.tyty.common.model.bookview.book;

import android.text.TextUtils;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SMedia;
import com.quanevan.service.media.model.eVoiceAssessType;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eFolderType;
import com.quanevan.service.social.model.eOpenType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.provider.table.BookRow;
import com.quanevan.tyty.common.provider.table.LessonCoverRow;

import java.util.ArrayList;

public class BookEntry {

    /**
     * May differ from book.mediaId: getMediaId returns this value, while getBookMediaId and
     * loadGroups use the row's id.
     */
    private String mediaId;

    private BookRow book;
    private ArrayList<LessonGroup> groups;
    /**
     * Set only by setMedia; stays false for entries that never received an SMedia.
     */
    public boolean newVersion;

    public BookEntry(BookRow book, String mediaId) {
        this.book = book;
        this.mediaId = mediaId;
    }

    public BookRow getBook() {
        return book;
    }

    /**
     * Leaves mediaId null until setMedia is called.
     */
    public BookEntry() {
        this.book = new BookRow();
    }

    public void setMedia(SMedia media) {
        book.fromSMedia(media);
        this.mediaId = media.mediaId;
        // The comparison runs after fromSMedia, so it uses whatever book_version the row holds
        // once fromSMedia has run.
        this.newVersion = media.bookVersion > getBookVersion();
    }

    /**
     * Readiness here means only that every lesson cover has a cover URL, which forces the groups
     * to load.
     */
    public boolean isReady() {
        return hasAllCoverUrls();
    }

    /**
     * Returns false when there are no groups, and true otherwise unless some cover's URL is null
     * or empty. The break leaves only the current group's loop, but the flag is never set back to
     * true, so a single missing URL still yields false.
     */
    public boolean hasAllCoverUrls() {
        boolean bHasAllCoverUrl = false;
        ArrayList<LessonGroup> entryGroups = getGroups();

        if (entryGroups.size() == 0) {
            bHasAllCoverUrl = false;
        } else {
            bHasAllCoverUrl = true;
            for (LessonGroup group : entryGroups) {
                for (LessonCover cover : group.covers) {
                    if (TextUtils.isEmpty(cover.getCoverUrl())) {
                        bHasAllCoverUrl = false;
                        break;
                    }
                }
            }
        }

        return bHasAllCoverUrl;
    }

    /**
     * Returns true if at least one lesson found in AppConfig.lessons counts as downloaded. For
     * video books that means isVideoDownload; other books need pictures or audio plus
     * isDownloaded. Lesson ids that are not found are skipped, and the loop keeps running after a
     * hit.
     */
    public boolean hasDownloadedLesson(){
        boolean bDownloaded = false;
        ArrayList<LessonGroup> entryGroups = getGroups();
        if (entryGroups.size() == 0) {
            bDownloaded = false;
        } else {
            bDownloaded = false;
            boolean isVideo = (getBookType() == eBookType.video);
            for (LessonGroup group : entryGroups) {
                for (LessonCover cover : group.covers) {
                    Lesson lesson = AppConfig.lessons.getLesson(cover.getLessonId());
                    if (lesson != null) {
                        if (isVideo) {
                            if (lesson.isVideoDownload()) {
                                bDownloaded = true;
                            }
                        } else if ((lesson.hasPictures() || lesson.hasAudio()) && lesson.isDownloaded()) {
                            bDownloaded = true;
                        }
                    }
                }
            }
        }

        return bDownloaded;
    }


    /**
     * Lazy load: the first call queries the cover rows, and later calls return the same list until
     * setGroups replaces it.
     */
    public ArrayList<LessonGroup> getGroups() {
        if (groups == null) {
            groups = loadGroups(book.mediaId);
        }
        return groups;
    }

    public void setGroups(ArrayList<LessonGroup> groups) {
        this.groups = groups;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getBookMediaId() {
        return book.mediaId;
    }

    public String getTitle() {
        return book.title;
    }

    public String getDesc() {
        return book != null ? book.desc : "";
    }

    public String getCoverUrl() {
        return book.cover_url;
    }

    public int getBookVersion(){
        return book.book_version;
    }

    public String getAge() {
        return book.age;
    }

    /**
     * Rows are bucketed by category_index, and covers are kept in query order. A group's title
     * comes from the first row in that category with a non-null title. For example, rows (0,"A"),
     * (1,"B"), (0,"C") give group 0 the title "A" with two covers and group 1 the title "B" with
     * one cover.
     */
    private ArrayList<LessonGroup> loadGroups(String mediaId) {
        LessonGroupSet set = new LessonGroupSet();
        ArrayList<LessonCoverRow> rows = LessonCoverRow.queryBookById(mediaId);
        if (rows != null && rows.size() > 0) {
            for (LessonCoverRow row : rows) {
                LessonGroup group = set.getGroup(row.category_index);
                if (group.title == null) {
                    group.title = row.category_title;
                }
                group.addCover(new LessonCover(row));
            }
        }
        return set.groups;
    }

    public eBookType getBookType() {
        return book.booktype;
    }

    public boolean isExtraEnabled() {
        // Guards against a null row and a null extraJson before reading the enabled flag.
        return (book != null && book.extraJson != null && book.extraJson.enabled);
    }

    /**
     * Reads the groups field rather than getGroups, so it returns null if the groups were never
     * loaded or set.
     */
    public LessonCover getFirstCover(){
        if (groups != null && groups.size() > 0) {
            LessonGroup group = groups.get(0);
            if (group.covers.size() > 0) {
                return group.covers.get(0);
            }
        }

        return null;
    }

    /**
     * lessonId must be non-null, because equals is called on it; the first cover with a matching
     * lesson id wins.
     */
    public LessonCover getCoverByLessonId(String lessonId){

        if (groups != null && groups.size() > 0) {
            for (LessonGroup g:groups) {
                if (g.covers.size() > 0) {
                    for (LessonCover c:g.covers) {
                        if(lessonId.equals(c.getLessonId())){
                            return c;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取语音主观题作答模式
     */
    public eVoiceAssessType getVoiceAssessType() {
        return book != null ? book.getVoiceAssess() : null;
    }

    /**
     * 获取专集类型
     */
    public eFolderType getFolderType() {
        return book != null ? book.folderType : null;
    }

    public int getExtraValue(){
        // Returns 0 when the row has no extraJson.
        return book.extraJson != null ? book.extraJson.value : 0;
    }

    public eOpenType getOpenType() {
        return book != null ? book.openType : null;
    }

    public String getPaidBookType() {
        return book != null ? book.paidBookType : null;
    }

    public eContentType getContentType() {
        return book != null ? book.contentType : null;
    }

    public boolean isShowCopyright() {
        return book != null && book.showCopyright;
    }

    public String getShareUser() {
        return book != null ? book.shareUser : "";
    }
}
