/*
 * Holds the current user, institution, session info and group in public fields, several of them
 * aliases that the private setters keep pointing at one object. restore must run first: it stores
 * the application context that save and logout need, so before it runs, login and
 * updateInstitution change memory only. login and updateInstitution fill the fields by copying
 * server objects through a Gson JSON round trip that matches fields by name, then save; restore
 * reads the same JSON back. Every role check derives from user.role and user.adminRole, so
 * changing either changes all of their answers.
 */
package com.quanevan.tyty.common.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.user.model.InstitutionSwitches;
import com.quanevan.service.user.model.SUser;
import com.quanevan.service.user.model.eTokenType;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in session: one user, one institution and one session info object. user, currentUser,
 * userInfo and account always point at the same User; sessionInfo and instInfo at the same
 * SessionInfo; institution and config at the same Institution. A session is saved to
 * SharedPreferences as JSON on login and restored by {@link #restore(Context)}, so it survives a
 * restart until {@link #logout()}.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY = "session";
    /**
     * One shared Gson; it converts objects by copying fields with the same names, which is what
     * lets toSUser, login and updateInstitution map between unrelated classes.
     */
    private static final Gson gson = new Gson();

    /** adminRole values sent by the server. */
    public static final int ADMIN_SUPER = 1;
    public static final int ADMIN_CAMPUS = 2;
    public static final int ADMIN_SUBJECT = 3;

    public static class User {
        public String userId;
        public String username;
        public String nickname;
        public String photourl;
        public String mobile;
        public String instId;
        public String code;
        public String personalSmallProgramUrl;
        public eGroupRole role;
        public int adminRole;
        public eTokenType tokenType;
        public String token;
        public boolean isTrial;
        public boolean isParent;

        public String getShowName() {
            return TextUtils.isEmpty(nickname) ? username : nickname;
        }

        public SUser toSUser() {
            // In this round trip, SUser fields with a matching name get the User's values, the
            // rest keep their defaults, and User fields that SUser lacks are dropped.
            return gson.fromJson(gson.toJson(this), SUser.class);
        }
    }

    /** The institution with all its switches (InstitutionSwitches), so a restored session keeps them. */
    @JsonAdapter(InstitutionSwitches.class)
    public static class Institution implements InstitutionSwitches.Holder {
        public String id;
        public String title;
        public String logoUrl;
        public String wcProgAddQrCodeUrl;
        public String adQrCodeUrl;
        public boolean supportRememberWord;
        public boolean supportRaz;
        public boolean showAi;
        public boolean hasLevelTest;
        public boolean hasFriend;
        public boolean qualityAdvanced;
        private final transient HashMap<String, Boolean> switches = new HashMap<>();

        @Override
        public Map<String, Boolean> switches() {
            return switches;
        }

        public boolean isQualityAdvanced() {
            return qualityAdvanced;
        }
    }

    public enum eCustomerTrainingType {
        internal, external;

        public boolean isExternalTraining() {
            return this == external;
        }
    }

    public static class InstExtendConfig {
        public boolean hasOpenRegistration;
        public boolean enableRegistrationReview;
        public eCustomerTrainingType customerTrainingType;
    }

    public static class SessionInfo {
        public InstExtendConfig instExtendConfig = new InstExtendConfig();
        public boolean canTeacherArrangeCourse;
    }

    public static class Group {
        public String groupId;
    }

    /** Stored form of a session. */
    private static class Stored {
        User user;
        Institution institution;
        SessionInfo sessionInfo;
        String groupId;
    }

    public User user;
    /**
     * setUser reassigns these four together; writing one of them directly leaves the others on the
     * old User.
     */
    public User currentUser;
    public User userInfo;
    public User account;
    public Institution institution = new Institution();
    /**
     * These stay aliases of institution only while setInstitution is used; assigning one of the
     * public fields directly breaks the link.
     */
    public Institution config = institution;
    public Institution sessionConfig = institution;
    public SessionInfo sessionInfo = new SessionInfo();
    public SessionInfo instInfo = sessionInfo;
    /**
     * Only groupId is stored; restore writes into this object instead of replacing it.
     */
    public Group currentGroup = new Group();

    private Context context;

    public UserSession() {
        // A blank User, so the role and name checks never meet a null user right after
        // construction; isLoggedIn is false because it has no id.
        setUser(new User());
    }

    private void setUser(User u) {
        user = u;
        currentUser = u;
        userInfo = u;
        account = u;
    }

    private void setInstitution(Institution inst) {
        institution = inst;
        config = inst;
        sessionConfig = inst;
    }

    private void setSessionInfo(SessionInfo info) {
        if (info.instExtendConfig == null) {
            info.instExtendConfig = new InstExtendConfig();
        }
        sessionInfo = info;
        instInfo = info;
    }

    /** Logs in with the server's auth answer and stores the session. */
    public void login(AuthResponse auth) {
        // auth.user is copied into a User by its JSON field names; when auth.user is null, Gson
        // writes "null" and reads it back as null, and an empty User is used instead.
        User u = gson.fromJson(gson.toJson(auth.user), User.class);
        if (u == null) {
            u = new User();
        }
        u.token = auth.token;
        u.tokenType = auth.tokenType;
        setUser(u);
        // Writes to storage only when restore has already set the context.
        save();
    }

    /** Copies the institution received after login (any object with the same JSON fields). */
    public void updateInstitution(Object src) {
        // The same source object is read twice, once as an Institution and once as a SessionInfo,
        // and each takes only the fields whose names it knows.
        Institution inst = gson.fromJson(gson.toJson(src), Institution.class);
        setInstitution(inst == null ? new Institution() : inst);
        SessionInfo info = gson.fromJson(gson.toJson(src), SessionInfo.class);
        if (info != null) {
            // Any canTeacherArrangeCourse value in the source is overwritten with the current one,
            // so this call never changes that flag.
            info.canTeacherArrangeCourse = sessionInfo.canTeacherArrangeCourse;
            setSessionInfo(info);
        }
        // Like login, this persists only after restore has set the context.
        save();
    }

    public void logout() {
        // Fresh objects replace the old ones, so code still holding the old User or Institution
        // keeps the old data.
        setUser(new User());
        setInstitution(new Institution());
        setSessionInfo(new SessionInfo());
        currentGroup = new Group();
        // Without a context only memory is cleared, and any stored session stays in preferences.
        if (context != null) {
            prefs().edit().remove(KEY).apply();
        }
    }

    public void restore(Context ctx) {
        // The application context is kept instead of ctx itself, so the session does not hold on
        // to an activity.
        context = ctx.getApplicationContext();
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return;
        }
        Stored s = gson.fromJson(json, Stored.class);
        // Unreadable JSON, or JSON without a user, leaves the session as it was; a user is the one
        // part that a stored session must have.
        if (s == null || s.user == null) {
            return;
        }
        setUser(s.user);
        setInstitution(s.institution == null ? new Institution() : s.institution);
        setSessionInfo(s.sessionInfo == null ? new SessionInfo() : s.sessionInfo);
        // Written into the existing Group object, so references to currentGroup stay valid.
        currentGroup.groupId = s.groupId;
    }

    public void save() {
        if (context == null) {
            return;
        }
        Stored s = new Stored();
        s.user = user;
        s.institution = institution;
        s.sessionInfo = sessionInfo;
        s.groupId = currentGroup.groupId;
        // apply writes to disk asynchronously, but the in-memory fields are already current, so
        // reads in this process do not wait for the write.
        prefs().edit().putString(KEY, gson.toJson(s)).apply();
    }

    private SharedPreferences prefs() {
        // Needs context to be set; save and logout check it, and restore sets it just before its
        // first call.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- login state ----

    public boolean isLoggedIn() {
        // Both an id and a token are needed; a restored user without a token counts as logged out,
        // and so also as a guest and as show mode.
        return user != null && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(user.token);
    }

    public boolean isCurrentUser(String userId) {
        // A null on either side gives false, never a match.
        return userId != null && user != null && userId.equals(user.userId);
    }

    public boolean isCurrentUser(SUser u) {
        return u != null && isCurrentUser(u.userId);
    }

    public boolean isMe(String userId) {
        return isCurrentUser(userId);
    }

    // ---- roles, all from user.role and user.adminRole ----

    private eGroupRole role() {
        return user == null ? null : user.role;
    }

    private int adminRole() {
        return user == null ? 0 : user.adminRole;
    }

    public boolean isSuperAdmin() {
        return adminRole() == ADMIN_SUPER;
    }

    public boolean isCampusUser() {
        return adminRole() == ADMIN_CAMPUS;
    }

    public boolean isBranchUser() {
        return adminRole() == ADMIN_SUBJECT;
    }

    public boolean isAdmin() {
        // Any adminRole above 0 (super, campus or subject) makes the user an admin, whatever the
        // group role.
        return role() == eGroupRole.groupAdmin || adminRole() > 0;
    }

    public boolean isManager() {
        // Directors (head teachers) are managers even without admin rights.
        return isAdmin() || isDirector();
    }

    public boolean isDirector() {
        return role() == eGroupRole.groupHeadTeacher;
    }

    public boolean isPrincipal() {
        return isSuperAdmin();
    }

    public boolean isAgent() {
        return role() == eGroupRole.groupEducator;
    }

    public boolean isSaler() {
        return role() == eGroupRole.saler;
    }

    public boolean isTeacher() {
        // groupGuest counts as a teacher, so an assistant also passes isTeacher and every check
        // built on it.
        return role() == eGroupRole.groupTeacher || role() == eGroupRole.groupGuest;
    }

    public boolean isTeacherRole() {
        return isTeacher();
    }

    public boolean isAssistant() {
        return role() == eGroupRole.groupGuest;
    }

    public boolean isStudent() {
        // Trial members count as students; isTrialUser also looks at user.isTrial, so a
        // groupMember with that flag passes both checks.
        return role() == eGroupRole.groupMember || role() == eGroupRole.groupTrial;
    }

    public boolean isStudentRole() {
        return isStudent();
    }

    public boolean isParent() {
        return user != null && user.isParent;
    }

    public boolean isTrialUser() {
        return role() == eGroupRole.groupTrial || (user != null && user.isTrial);
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    /** A user who studies (student or trial), as opposed to staff. */
    public boolean isConsumerUser() {
        return isStudent();
    }

    /** A classroom account: a teacher without admin rights. */
    public boolean isClassroomUser() {
        // A groupTeacher with adminRole 0 is a classroom user; the same user with adminRole 2 is
        // not.
        return isTeacher() && !isAdmin();
    }

    public boolean isShowMode() {
        return !isLoggedIn();
    }

    public boolean isChargeHidden() {
        return isStudent();
    }

    public boolean hasEditPermission() {
        return isManager() || isTeacher();
    }

    public boolean canManageGroup(String groupId) {
        // A teacher may manage only the group stored as currentGroup; managers may manage any
        // group, even with a null id.
        return isManager() || (groupId != null && groupId.equals(currentGroup.groupId) && isTeacher());
    }

    public boolean canManageCourse() {
        return isManager();
    }

    public boolean canManageCourseType() {
        return isManager();
    }

    public boolean canArrangeCourse() {
        // Teachers also need canTeacherArrangeCourse, which login and updateInstitution never
        // change; only restore or a direct write sets it here.
        return isManager() || (isTeacher() && sessionInfo.canTeacherArrangeCourse);
    }

    public boolean hasShareAccess() {
        return isLoggedIn() && !isStudent();
    }

    public boolean hideMyCourse() {
        // True for admins and directors who are not also a teacher or a guest.
        return isManager() && !isTeacher();
    }

    public boolean shouldHideLectures() {
        return isSaler();
    }

    public boolean isCreator(String creatorId) {
        return isCurrentUser(creatorId);
    }
}
