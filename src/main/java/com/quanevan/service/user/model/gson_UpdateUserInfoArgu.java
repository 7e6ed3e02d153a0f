/*
 * Nests an UpdateUserInfoArgu under a field with the same name as its type. Its three constructors
 * set nested fields that cover smaller or larger parts of the user's details.
 */
package com.quanevan.service.user.model;

public class gson_UpdateUserInfoArgu {

    public UpdateUserInfoArgu UpdateUserInfoArgu;

    public gson_UpdateUserInfoArgu(UpdateUserInfoArgu updateUserInfoArgu) {
        this.UpdateUserInfoArgu = updateUserInfoArgu;
    }

    /**
     * Any field a constructor does not set stays null. Whether a null means "leave unchanged" on
     * the receiving side cannot be seen in this class.
     */
    public static class UpdateUserInfoArgu {

        public String userId;
        public String email;//新邮箱
        public String gender;//male  female
        public String birthday;//"2020-01-02"


        /**
         * Sets only userId and email, leaving gender and birthday null.
         */
        public UpdateUserInfoArgu(String userId, String email) {
            this.userId = userId;
            this.email = email;
        }

        /**
         * Sets all four fields. The trailing comments give gender as male or female and birthday
         * in the form "2020-01-02".
         */
        public UpdateUserInfoArgu(String userId, String email, String gender, String birthday) {
            this.userId = userId;
            this.email = email;
            this.gender = gender;
            this.birthday = birthday;
        }

        /**
         * Sets only userId, leaving email, gender and birthday null.
         */
        public UpdateUserInfoArgu(String userId) {
            this.userId = userId;
        }
    }


}
