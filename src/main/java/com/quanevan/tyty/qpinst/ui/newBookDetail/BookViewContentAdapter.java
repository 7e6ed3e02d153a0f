/*
 * Binds an expandable book outline in a RecyclerView: type 0 rows are units with an expand arrow,
 * type 1 rows are lessons or an exam entry. Lesson rows pick one of three binders by taskInfo,
 * normal, preview or task, and all three share the duration text, the playing-lesson highlight and
 * the tag visibility rules. selectedPosition and playingLessonId are shared state read during
 * binding; their setters do not redraw, while a lesson tap updates playingLessonId and redraws
 * itself. Taps leave through BookItemListener, and unit taps expand or collapse in place.
 */
package com.quanevan.tyty.qpinst.ui.newBookDetail;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.customView.ShadowLayout.AutoShadowLayout;
import com.quanevan.tyty.common.model.bookview.book.BVBookUnit;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.model.bookview.task.BookTaskInfo;
import com.quanevan.tyty.common.ui.TimeFormatUtils;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class BookViewContentAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Receives taps from lesson rows through onBookSelected and from the exam row through
     * onBookInfoClick.
     */
    private final BookItemListener listener;
    /** The adapter position of the selected lesson row; -1 when none is selected. */
    private int selectedPosition = -1;
    /**
     * Lesson id of the row drawn as playing; each lesson's id is compared to it with equals while
     * binding.
     */
    private String playingLessonId = "";

    public interface BookItemListener {
        void onOutlineToggled(int viewHolderPosition, int lessonIndex);
        void onBookSelected(BVStoryBook book);
        void onBookInfoClick(BVStoryBook book);
    }

    /**
     * Decides which duration and which type icon win when a lesson has both audio and video.
     */
    private final eBookType bookType;
    /**
     * Null when built with the three-argument constructor, which selects normal binding; otherwise
     * mIsPreviewMode chooses preview or task binding.
     */
    private BookTaskInfo taskInfo;

    /**
     * Registers layouts for view type 0 (unit) and 1 (lesson); list items must report one of those
     * types.
     */
    public BookViewContentAdapter(List<MultiItemEntity> list, eBookType bookType, BookTaskInfo taskInfo, BookItemListener listener) {
        super(list);
        addItemType(0, R.layout.item_book_outline_parent_layout);
        addItemType(1, R.layout.item_book_outline_child_layout);
        this.listener = listener;
        this.bookType = bookType;
        this.taskInfo = taskInfo;
    }

    /**
     * Leaves taskInfo null, so every lesson row binds in normal state.
     */
    public BookViewContentAdapter(List<MultiItemEntity> list, eBookType bookType, BookItemListener listener) {
        super(list);
        addItemType(0, R.layout.item_book_outline_parent_layout);
        addItemType(1, R.layout.item_book_outline_child_layout);
        this.listener = listener;
        this.bookType = bookType;
    }

    /**
     * Only stores the value; callers must notify the adapter for rows to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Only stores the id; no row is redrawn until the adapter is notified.
     */
    public void setPlayingLessonId(String playingLessonId) {
        this.playingLessonId = playingLessonId;
    }

    /**
     * Called by the base adapter for each visible row; casts the item and hands it to bindItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // View type 0 must hold a BVBookUnit and type 1 a BVStoryBook, or the cast throws; any
        // other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                this.bindOutlineParent(helper, (BVBookUnit) item);
                break;
            case 1:
                this.bindStoryItem(helper, (BVStoryBook)item);
                break;
        }
    }

    private void bindOutlineParent(BaseViewHolder helper, BVBookUnit item) {
        TextView tv_unit_title = helper.getView(R.id.tv_unit_title);
        tv_unit_title.setTextColor(i.a(R.color.ls_new_color_main));
        tv_unit_title.setText(item.getUnitTitle());

        ImageView arrow = helper.getView(R.id.iv_arrow_switch);
        final AutoShadowLayout shadow_layout = helper.getView(R.id.content);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)shadow_layout.getLayoutParams();
        // Every unit row gets the same top margin, computed from 20.
        params.topMargin = com.zhy.autolayout.c.b_2.d(20);
        shadow_layout.setLayoutParams(params);
        // The line under a unit shows only while the unit is expanded.
        helper.getView(R.id.line).setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

        rotateArrow(arrow, item.isExpanded());
        shadow_layout.setOnClickListener((v) -> onOutlineParentClick(helper, item, v));
    }

    private void onOutlineParentClick(BaseViewHolder helper, BVBookUnit item, View v) {
        // The position is read when tapped, not when bound, so it stays correct after rows above
        // were expanded or collapsed.
        int position = helper.getLayoutPosition();
        if (item.isExpanded()) {
            collapse(position);
        } else {
            expand(position);
        }
    }

    private void rotateArrow(ImageView arrow, boolean isExpanded) {
        // Expanded shows the arrow at 0 degrees; collapsed turns it to 180.
        float rotation = isExpanded ? 0.0F : 180.0F;
        arrow.setRotation(rotation);
    }

    private void bindStoryItem(BaseViewHolder helper, final BVStoryBook book) {
        // The catch covers NumberFormatException from parsing duration strings in hasDuration and
        // formatDuration; on a bad string the rest of this row's binding is skipped and the stack
        // trace is printed.
        try {
            TextView tv_lesson_title = helper.getView(R.id.tv_lesson_title);
            TextView tvExam = helper.getView(R.id.tv_exam);
            ImageView lesson_type_icon = helper.getView(R.id.lesson_type_icon);
            ImageView state_image = helper.getView(R.id.state_image);
            final AutoShadowLayout shadow_layout = helper.getView(R.id.content);
            View tag_ll = helper.getView(R.id.tag_ll);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)shadow_layout.getLayoutParams();
            int topMargin = 0;
            // Only the row at adapter position 0 gets a top margin from 20; every other row gets
            // 0.
            if(helper.getAdapterPosition()==0){
                topMargin = 20;
            }else {
                topMargin = 0;
            }
            params.topMargin = com.zhy.autolayout.c.b_2.d(topMargin);
            shadow_layout.setLayoutParams(params);
            // Exam rows show a fixed title, hide the tags, type icon and state image, drop padding
            // and send taps to onBookInfoClick; the exam label shows only when hasExamine is true.
            if (book.isExamine()) {
                int vis = book.hasExamine() ? View.VISIBLE : View.GONE;
                tvExam.setVisibility(vis);
                tv_lesson_title.setText(R.string.title_course_stxt);
                tv_lesson_title.setTextColor(i.a(R.color.ls_new_color_main));
                tv_lesson_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tag_ll.setVisibility(View.GONE);
                lesson_type_icon.setVisibility(View.INVISIBLE);
                shadow_layout.setOnClickListener((v) -> onStoryInfoClick(book, v));
                shadow_layout.setPadding(0, 0, 0, 0);
                state_image.setVisibility(View.GONE);
            } else {
                // Lesson rows get 14 top and bottom padding, and the title is bold only when
                // isFirst is true.
                shadow_layout.setPadding(0, com.zhy.autolayout.c.b_2.d(14), 0, com.zhy.autolayout.c.b_2.d(14));
                tv_lesson_title.setTypeface(Typeface.defaultFromStyle(book.isFirst() ? Typeface.BOLD : Typeface.NORMAL));
                tv_lesson_title.setText(book.getTitle());
                // No taskInfo means normal binding; preview mode shows durations only; otherwise
                // task progress is shown.
                if (taskInfo == null) {
                    this.bindStateNormal(book, helper);
                } else if (taskInfo.mIsPreviewMode) {
                    this.bindStatePreview(book, helper);
                } else {
                    this.bindStateTask(book, helper);
                }
                // The type icon comes from getStatusIcon, which weighs bookType against the
                // lesson's own media.
                i.a(lesson_type_icon, this.getStatusIcon(book));
                lesson_type_icon.setVisibility(View.VISIBLE);
                tvExam.setVisibility(View.GONE);
                shadow_layout.setOnClickListener((v) -> onStoryClick(book, helper, v));
            }

            // Shown only when book.isLast() returns true.
            helper.getView(R.id.line).setVisibility(book.isLast() ? View.VISIBLE : View.GONE);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    private void onStoryInfoClick(BVStoryBook book, View v) {
        this.listener.onBookInfoClick(book);
    }

    private void onStoryClick(BVStoryBook book, BaseViewHolder helper, View v) {
        // The listener is told first; a new lesson id then redraws every row so the previously
        // playing row loses its icon, while tapping the playing lesson again redraws only this
        // row.
        this.listener.onBookSelected(book);
        String lessonId = book.getLessonId();
        if (!this.playingLessonId.equals(lessonId)) {
            this.playingLessonId = lessonId;
            this.notifyDataSetChanged();
        } else {
            this.notifyItemChanged(helper.getAdapterPosition());
        }
    }

    private void bindStateNormal(final BVStoryBook book, BaseViewHolder helper) {
        TextView tvDoneTag = helper.getView(R.id.tv_done_tag);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        View duration_line = helper.getView(R.id.duration_line);
        View state_line = helper.getView(R.id.state_line);
        TextView tvLastTag = helper.getView(R.id.tv_last_tag);
        TextView tv_lesson_title = helper.getView(R.id.tv_lesson_title);
        ImageView state_image = helper.getView(R.id.state_image);
        View tag_ll = helper.getView(R.id.tag_ll);
        boolean isReaded = book.isReaded();
        // isLast marks the row at selectedPosition.
        boolean isLast = helper.getAdapterPosition() == this.selectedPosition;
        boolean hasDuration = this.hasDuration(book);
        tv_duration.setVisibility(hasDuration ? View.VISIBLE : View.GONE);
        // Video time wins over audio: for video or dubbing_video books, or lessons with video,
        // non-empty video seconds are shown; otherwise non-empty audio seconds for audio books or
        // lessons with audio; if neither applies the text is left unchanged.
        if ((bookType == eBookType.video || bookType == eBookType.dubbing_video || book.hasVideo()) && !TextUtils.isEmpty(book.getVideoSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getVideoSecond())));
        } else if ((bookType == eBookType.audio || book.hasAudio()) && !TextUtils.isEmpty(book.getAudioSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getAudioSecond())));
        }

        // Only the playing lesson shows the state image, using the playing icon and the light
        // title color.
        if (book.getLessonId().equals(this.playingLessonId)) {
            i.a(state_image, R.drawable.icon_listen_playing_portrait);
            tv_lesson_title.setTextColor(i.a(R.color.book_list_title_light_color));

            state_image.setVisibility(View.VISIBLE);
        } else {
            tv_lesson_title.setTextColor(i.a(R.color.ls_new_color_main));

            state_image.setVisibility(View.GONE);
        }

        // duration_line shows only when the duration and the read or last tag show; state_line
        // only when both read and last show; tag_ll hides when none of the three show.
        duration_line.setVisibility(hasDuration && (isReaded || isLast) ? View.VISIBLE : View.GONE);
        tvDoneTag.setVisibility(isReaded ? View.VISIBLE : View.GONE);
        tvLastTag.setVisibility(isLast ? View.VISIBLE : View.GONE);
        tag_ll.setVisibility(hasDuration || isReaded || isLast ? View.VISIBLE : View.GONE);
        state_line.setVisibility(isReaded && isLast ? View.VISIBLE : View.GONE);
    }

    private void bindStateTask(BVStoryBook book, BaseViewHolder helper) {
        TextView tvDoneTag = helper.getView(R.id.tv_done_tag);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        View duration_line = helper.getView(R.id.duration_line);
        View state_line = helper.getView(R.id.state_line);
        TextView tvLastTag = helper.getView(R.id.tv_last_tag);
        TextView tv_lesson_title = helper.getView(R.id.tv_lesson_title);
        ImageView state_image = helper.getView(R.id.state_image);
        View tag_ll = helper.getView(R.id.tag_ll);
        // Task mode takes completion from isTaskDone instead of isReaded.
        boolean isDone = book.isTaskDone();
        boolean isLast = helper.getAdapterPosition() == this.selectedPosition;
        boolean hasDuration = this.hasDuration(book);
        tv_duration.setVisibility(hasDuration ? View.VISIBLE : View.GONE);
        if ((bookType == eBookType.video || bookType == eBookType.dubbing_video || book.hasVideo()) && !TextUtils.isEmpty(book.getVideoSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getVideoSecond())));
        } else if ((bookType == eBookType.audio || book.hasAudio()) && !TextUtils.isEmpty(book.getAudioSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getAudioSecond())));
        }

        // The done or doing icon is set first, the playing icon then replaces it for the playing
        // lesson, and the state image is visible in every case.
        if (isDone) {
            i.a(state_image, R.drawable.ls_icon_task_done_portrait);
        } else {
            i.a(state_image, R.drawable.ls_icon_task_doing_portrait);
        }

        if (book.getLessonId().equals(this.playingLessonId)) {
            i.a(state_image, R.drawable.icon_listen_playing_portrait);
            tv_lesson_title.setTextColor(i.a(R.color.book_list_title_light_color));
        } else {
            tv_lesson_title.setTextColor(i.a(R.color.ls_new_color_main));
        }

        state_image.setVisibility(View.VISIBLE);
        duration_line.setVisibility(hasDuration && (isDone || isLast) ? View.VISIBLE : View.GONE);
        tvDoneTag.setVisibility(isDone ? View.VISIBLE : View.GONE);
        tvLastTag.setVisibility(isLast ? View.VISIBLE : View.GONE);
        tag_ll.setVisibility(hasDuration || isDone || isLast ? View.VISIBLE : View.GONE);
        state_line.setVisibility(isDone && isLast ? View.VISIBLE : View.GONE);
    }

    private void bindStatePreview(BVStoryBook book, BaseViewHolder helper) {
        TextView tvDoneTag = helper.getView(R.id.tv_done_tag);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        View duration_line = helper.getView(R.id.duration_line);
        View state_line = helper.getView(R.id.state_line);
        TextView tvLastTag = helper.getView(R.id.tv_last_tag);
        TextView tv_lesson_title = helper.getView(R.id.tv_lesson_title);
        ImageView state_image = helper.getView(R.id.state_image);
        View tag_ll = helper.getView(R.id.tag_ll);
        boolean hasDuration = this.hasDuration(book);
        tv_duration.setVisibility(hasDuration ? View.VISIBLE : View.GONE);
        if ((bookType == eBookType.video || bookType == eBookType.dubbing_video || book.hasVideo()) && !TextUtils.isEmpty(book.getVideoSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getVideoSecond())));
        } else if ((bookType == eBookType.audio || book.hasAudio()) && !TextUtils.isEmpty(book.getAudioSecond())) {
            tv_duration.setText(String.format("%s%s", i.c(R.string.description_live_statistics_time), this.formatDuration(book.getAudioSecond())));
        }

        if (book.getLessonId().equals(this.playingLessonId)) {
            i.a(state_image, R.drawable.icon_listen_playing_portrait);
            tv_lesson_title.setTextColor(i.a(R.color.book_list_title_light_color));

            state_image.setVisibility(View.VISIBLE);
        } else {
            tv_lesson_title.setTextColor(i.a(R.color.ls_new_color_main));
            state_image.setVisibility(View.GONE);
        }

        // Preview mode shows neither done nor last tags nor their lines, so tag_ll appears only
        // for a duration.
        duration_line.setVisibility(View.GONE);
        tvDoneTag.setVisibility(View.GONE);
        tvLastTag.setVisibility(View.GONE);
        tag_ll.setVisibility(hasDuration? View.VISIBLE : View.GONE);
        state_line.setVisibility(View.GONE);
    }

    /**
     * Truncates a seconds string toward zero, so "65.9" becomes formatSeconds(65); a non-numeric
     * string throws NumberFormatException, which bindStoryItem catches.
     */
    private String formatDuration(String duration) {
        return TimeFormatUtils.formatSeconds((int)Double.parseDouble(duration));
    }

    /**
     * Audio books give the audio icon for lessons with audio; video or dubbing_video books give
     * the video icon for lessons with video; every other case, including an audio book lesson
     * without audio, falls back to getDefaultIcon.
     */
    private int getStatusIcon(BVStoryBook book) {
        if (this.bookType == eBookType.audio) {
            if (book.hasAudio()) {
                return R.drawable.icon_book_structure_audio;
            }
        } else if (this.bookType != eBookType.video && this.bookType != eBookType.dubbing_video) {
            return this.getDefaultIcon(book);
        } else if (book.hasVideo()) {
            return R.drawable.icon_book_structure_video;
        }

        return this.getDefaultIcon(book);
    }

    /**
     * Checks media in the order office, video, pictures, audio: pictures with audio give the ppt
     * icon, pictures alone the picture icon, and no match gives the other icon.
     */
    private int getDefaultIcon(BVStoryBook book) {
        if (book.hasOffice()) {
            return R.drawable.icon_book_structure_office_portrait;
        } else if (book.hasVideo()) {
            return R.drawable.icon_book_structure_video;
        } else if (book.hasPictures()) {
            return book.hasAudio() ? R.drawable.icon_book_structure_ppt : R.drawable.icon_book_structure_picture_portrait;
        } else if (book.hasAudio()) {
            return R.drawable.icon_book_structure_audio;
        } else {
            return R.drawable.icon_book_structure_other;
        }
    }


    /**
     * Both strings empty means no duration; otherwise each non-empty string is truncated to whole
     * seconds and an empty one counts as 0.
     */
    private boolean hasDuration(BVStoryBook book) {
        if (TextUtils.isEmpty(book.getAudioSecond()) && TextUtils.isEmpty(book.getVideoSecond())) {
            return false;
        }
        int audioSecond = !TextUtils.isEmpty(book.getAudioSecond())? (int)Double.parseDouble(book.getAudioSecond()) : 0;
        int videoSecond = !TextUtils.isEmpty(book.getVideoSecond())? (int)Double.parseDouble(book.getVideoSecond()) : 0;

        // 图片类课程只看视频时长
        if (getStatusIcon(book) == R.drawable.icon_book_structure_ppt || this.getStatusIcon(book) == R.drawable.icon_book_structure_picture_portrait) {
            // Example: a pictures-with-audio lesson with audioSecond "30" and no video returns
            // false, because only video seconds count here.
            if (book.hasVideo() && videoSecond != 0) {
                return true;
            }
        }else {
            // Otherwise a duration counts when audio applies and its seconds are non-zero, or
            // video applies and its seconds are non-zero; an audio book lesson with audioSecond
            // "0.6" truncates to 0 and returns false.
            if((this.bookType == eBookType.audio || book.hasAudio()) && audioSecond != 0
                    || (bookType == eBookType.video || bookType == eBookType.dubbing_video || book.hasVideo()) && videoSecond != 0) {
                return true;
            }
        }

        return false;
    }
}
