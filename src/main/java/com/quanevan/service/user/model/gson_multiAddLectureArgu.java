/*
 * Nests a MultiAddLecturesArgu under the key LecturesArgu, set by the constructor.
 */
package com.quanevan.service.user.model;

public class gson_multiAddLectureArgu {

        public MultiAddLecturesArgu LecturesArgu;
        public gson_multiAddLectureArgu(MultiAddLecturesArgu LecturesArgu) {
            this.LecturesArgu = LecturesArgu;
        }
    }
