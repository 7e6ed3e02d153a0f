/*
 * Static helpers that turn membership validity settings into end dates and display text. Validity
 * is given as an eValidityType preset, as an eTimeDurType unit with a duration, or as start and
 * end date strings. DateUtils does the parsing, comparison and date arithmetic, and foreverDate
 * marks an open-ended end. getUserValidityText combines these helpers with app settings to label a
 * user.
 */
package com.quanevan.tyty.inst.ui.manage.validily;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.user.model.SUser;
import com.quanevan.service.social.model.eTimeDurType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.settings.AppSettings;
import com.quanevan.tyty.common.model.eValidityType;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class ValidityUtils {

    /**
     * Sentinel end for unlimited validity: calcEndDate returns it for noLimit, and
     * isValidDateString accepts only dates before it.
     */
    public static String foreverDate = "2099-12-31";

    /**
     * Null counts as noLimit. Custom returns the end date itself when DateUtils accepts it;
     * otherwise it falls back to noLimit's name, so a bad custom date reads as unlimited.
     */
    public static String getValidityName(eValidityType type, String endDate) {
        if (type == null) {
            type = eValidityType.noLimit;
        }
        if (type == eValidityType.custom) {
            if (DateUtils.Companion.isValidDate(endDate)) {
                return endDate;
            }
            type = eValidityType.noLimit;
        }
        return type.getName();
    }

    /**
     * True only when DateUtils accepts the date and isBefore places it earlier than foreverDate.
     */
    public static boolean isValidDateString(String endDate) {
        if (DateUtils.Companion.isValidDate(endDate)) {
            return DateUtils.Companion.isBefore(endDate, foreverDate);
        }
        return false;
    }

    /**
     * Negates isBefore against today, so any date isBefore does not put before today counts as not
     * expired.
     */
    public static boolean isNotExpired(String endDate) {
        return !DateUtils.Companion.isBefore(endDate, DateUtils.Companion.getToday());
    }

    /**
     * A null first date gives false without calling DateUtils.
     */
    public static boolean isDateBefore(String dateStr, String dateStr2) {
        if (dateStr != null) {
            return DateUtils.Companion.isBefore(dateStr, dateStr2);
        }
        return false;
    }

    /**
     * Presets add a fixed offset to start, for example oneWeek adds 7 days and halfYear adds 6
     * months; custom leaves the end null.
     */
    public static String calcEndDate(eValidityType type, String start, boolean realEndDate) {
        String endDate = null;
        switch (type) {
            case custom:
                break;
            case oneWeek:
                endDate = DateUtils.Companion.addDays(start, 7);
                break;
            case oneMonth:
                endDate = DateUtils.Companion.addMonths(start, 1);
                break;
            case threeMonth:
                endDate = DateUtils.Companion.addMonths(start, 3);
                break;
            case halfYear:
                endDate = DateUtils.Companion.addMonths(start, 6);
                break;
            case oneYear:
                endDate = DateUtils.Companion.addMonths(start, 12);
                break;
            case noLimit:
                endDate = foreverDate;
                break;
        }

        // Unless realEndDate is set, the end moves back one day so the period counts inclusively:
        // oneWeek from day 1 gives day 8, returned as day 7. noLimit keeps the sentinel unchanged.
        if (type != eValidityType.noLimit && !realEndDate) {
            return DateUtils.Companion.addDays(endDate, -1);
        }

        return endDate;
    }

    /**
     * A day count of 7 gives the oneWeek name, and month counts of 1, 3, 6 or 12 give their preset
     * names. Other counts are formatted into a day or month string, months using toChineseNumber,
     * so 2 months inserts 二. Any other unit, including null, gives an empty string.
     */
    public static String getDurationText(eTimeDurType type, int duration) {
        String durationText = "";
        if (type == eTimeDurType.day) {
            if (duration == 7) {
                durationText = eValidityType.oneWeek.getName();
            } else {
                durationText = String.format(i.c(R.string.description_tian_enq_s), duration);
            }
        } else if (type == eTimeDurType.month) {
            if (duration == 1) {
                durationText = eValidityType.oneMonth.getName();
            } else if (duration == 3) {
                durationText = eValidityType.threeMonth.getName();
            } else if (duration == 6) {
                durationText = eValidityType.halfYear.getName();
            } else if (duration == 12) {
                durationText = eValidityType.oneYear.getName();
            } else {
                durationText = String.format(i.c(R.string.description_g_yue_enq_s), toChineseNumber(duration));
            }
        }
        return durationText;
    }

    /**
     * Same matching as getDurationText, but returns the preset: other counts become custom, and
     * any other unit, including null, becomes noLimit.
     */
    public static eValidityType toValidityType(eTimeDurType type, int duration) {
        if (type == eTimeDurType.day) {
            if (duration == 7) {
                return eValidityType.oneWeek;
            } else {
                return eValidityType.custom;
            }
        } else if (type == eTimeDurType.month) {
            if (duration == 1) {
                return eValidityType.oneMonth;
            } else if (duration == 3) {
                return eValidityType.threeMonth;
            } else if (duration == 6) {
                return eValidityType.halfYear;
            } else if (duration == 12) {
                return eValidityType.oneYear;
            } else {
                return eValidityType.custom;
            }
        } else {
            return eValidityType.noLimit;
        }
    }

    /**
     * Month presets give their month count, oneWeek gives 7, and custom, noLimit or null give 0.
     */
    public static String toMonthCount(eValidityType type) {
        String count = "0";
        if (type == eValidityType.oneMonth) {
            count = "1";
        } else if (type == eValidityType.threeMonth) {
            count = "3";
        } else if (type == eValidityType.halfYear) {
            count = "6";
        } else if (type == eValidityType.oneYear) {
            count = "12";
        } else if (type == eValidityType.oneWeek) {
            count = "7";
        }

        return count;
    }

    private static String[] chineseNumbers = new String[]{"0", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * Index equals value from 0 to 12; anything outside, including negatives, falls back to
     * decimal digits, so 13 stays 13.
     */
    public static String toChineseNumber(int number) {
        if (number >= 0 && number < chineseNumbers.length) {
            return chineseNumbers[number];
        }
        return String.valueOf(number);
    }

    /**
     * A date label is given only to group members, or to every role when AppSettings allows it.
     */
    public static String getUserValidityText(SUser suser) {
        String validityText;

        if (suser.role == eGroupRole.groupMember || AppSettings.isValidityForAllRoles()) {
            // A real end date shows as yyyy/MM/dd: start to end when AppConfig enables ranges, the
            // dates form a valid range and isvalidate is set; otherwise end only.
            if (isValidDateString(suser.endDate)) {
                if (AppConfig.isShowValidityRange()) {
                    if (DateUtils.Companion.isValidRange(suser.startDate, suser.endDate) && suser.isvalidate) {
                        validityText = DateUtils.Companion.format(suser.startDate, "yyyy/MM/dd") + i.c(R.string.description_zhi) + DateUtils.Companion.format(suser.endDate, "yyyy/MM/dd");
                    } else {
                        validityText = i.c(R.string.description_zhi) + DateUtils.Companion.format(suser.endDate, "yyyy/MM/dd");
                    }
                } else {
                    validityText = String.format(i.c(R.string.description_zhi_enq_s), DateUtils.Companion.format(suser.endDate, "yyyy/MM/dd"));
                }
            } else {
                // Without a real end date, duration text is shown only when isvalidate is false
                // and a unit and a nonzero duration exist; everyone else reads as unlimited.
                if (!suser.isvalidate && suser.timeDurType != null && suser.duration != 0) {
                    validityText = ValidityUtils.getDurationText(suser.timeDurType, suser.duration);
                } else {
                    validityText = eValidityType.noLimit.getName();
                }
            }
        } else {
            validityText = eValidityType.noLimit.getName();
        }
        return validityText;
    }
}
