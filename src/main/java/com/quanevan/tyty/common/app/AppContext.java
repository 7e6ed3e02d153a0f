package com.quanevan.tyty.common.app;

/** Session, images and events under the names used by the group pages. */
public class AppContext {
    public static final AppConfig.Session session = AppConfig.AppSession;
    public static final AppConfig.Images imageLoader = AppConfig.ImageLoader;
    public static final Events events = new Events();
    public static final OrganizationSchema organizationSchema = new OrganizationSchema();

    public static class Events {
        public final EventHub eventBus = AppConfig.events;
        /** Message shown when a class is dissolved without confirmation (none by default). */
        public final String deleteMessage = "";
    }

    /** Departments of the institution; present for non-finance (training) institutions. */
    public static class OrganizationSchema {
        public boolean hasOrganizationSchema() {
            return AppConfig.isNonFinance() || AppConfig.department != null;
        }
    }

    public static boolean isSchoolMode() {
        return AppConfig.AppSession.isCampusUser() || AppConfig.isEduMode();
    }

    public static boolean isTrialMode() {
        return AppConfig.AppSession.isTrialUser();
    }

    public static boolean isClassNameEditable() {
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isTeacher();
    }
}
