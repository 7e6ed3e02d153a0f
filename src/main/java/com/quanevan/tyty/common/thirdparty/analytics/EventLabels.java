/*
 * Maps an event id to its display label through a chain of exact string comparisons, returning a
 * fixed unknown-event label when no id matches. AnalyticsEvent uses it to fill eventName when none
 * was set.
 */
package com.quanevan.tyty.common.thirdparty.analytics;

public class EventLabels {
    /**
     * eventId must not be null, because equals is called on it; matching is case-sensitive, so
     * "Click_OPWBuy" falls through to the fallback.
     */
    public static String getEventLabel(String eventId) {
        if (eventId.equals("page_app_running")) {
            return "app运行";
        }

        // Ids containing "OPW" cover entrance, level, class, report, purchase, page, completion,
        // activation and payment events.
        if (eventId.equals("click_OPWEntrance")) {
            return "点击OPW自主学习（牛津自然拼读）入口";
        } else if (eventId.equals("click_OPWLevel")) {
            return "点击OPW课程级别";
        } else if (eventId.equals("click_OPWClass")) {
            return "点击课节";
        } else if (eventId.equals("click_OPWExchange")) {
            return "点击兑换按钮";
        } else if (eventId.equals("click_OPWLink")) {
            return "OPW选择环节";
        } else if (eventId.equals("click_OPWReport")) {
            return "点击学习报告";
        } else if (eventId.equals("share_OPWReport")) {
            return "分享学习报告";
        } else if (eventId.equals("click_OPWBuy")) {
            return "点击购买";
        }else if (eventId.equals("page_OPWClass")) {
            return "浏览课节列表";
        }else if (eventId.equals("page_OPWLink")) {
            return "进入OPW环节";
        }else if (eventId.equals("page_OPWAchievement")) {
            return "浏览成就页";
        }else if (eventId.equals("page_OPWProductListing")) {
            return "浏览商品详情";
        }else if (eventId.equals("finished_OPWClassCompletion")) {
            return "OPW课节完成";
        }else if (eventId.equals("activating_OPWActivationSuccess")) {
            return "OPW激活成功";
        }else if (eventId.equals("payment_OPWPay")) {
            return "支付成功";
        }else if (eventId.equals("click_OPWOneKeySale")) {
            return "点击售卖按钮";
        }else if (eventId.equals("click_OPWOneKeyBuy")) {
            return "点击购买按钮";
        }
        else if (eventId.equals("click_MainModuleActionType")) {
            return "点击首页功能模块入口";
        }
        else if (eventId.equals("click_SwitchToPort")) {
            return "点击切换到竖版";
        } else if (eventId.equals("click_SwitchToLand")) {
            return "点击切换到横版";
        }
        else if (eventId.equals("page_PortWorkTable")) {
            return "浏览竖版工作台页面";
        } else if (eventId.equals("page_PortDataStatistics")) {
            return "浏览竖版数据页面";
        } else if (eventId.equals("page_PortManage")) {
            return "浏览管理数据页面";
        } else if (eventId.equals("page_PortMine")) {
            return "浏览我的数据页面";
        }
        else if (eventId.equals("click_ParentCenter")) {
            return "点击家长通/小程序";
        } else if (eventId.equals("click_ClassroomReport")) {
            return "点击课堂报告";
        } else if (eventId.equals("click_LearningAchievements")) {
            return "点击学习成就";
        }

        // Returned for every unmatched id, so toMap always gets a non-empty eventName for a
        // non-null eventId.
        return "unknow event: 无法识别";
    }
}
