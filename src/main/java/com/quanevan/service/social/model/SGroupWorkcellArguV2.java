/*
 * Builds the audience part of a workcell request. Each set* method fixes teamType and personalType
 * for one kind of audience and resets hasSupportLateTask to false. It then empties teamUsers,
 * creating the list if it is null, and fills it with TeamUserBean entries. A later call therefore
 * replaces the audience written by an earlier one, so only the last call counts.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.social.model.department.Department;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SGroupWorkcellArguV2 implements Serializable {
    public String workcellId;
    public String title;
    public String desc;
    public String startDate;//开始时间
    public String endDate;
    public String remark;//备注
    public eTeamType teamType;
    public ePersonalType personalType;
    /**
     * Every set* method below forces this to false, so a caller who wants it true must set it
     * after choosing the audience.
     */
    public boolean hasSupportLateTask;//是否支持过期内容
    public List<TeamUserBean> teamUsers;


    /**
     * Whole-group audience: one bean carrying groupId, with userIds left unset.
     */
    public void setSingleGroupTypeData(String groupId) {
        teamType = eTeamType.group;
        personalType = ePersonalType.nonPersonal;
        hasSupportLateTask = false;
        // The existing list is cleared rather than replaced, so any reference a caller kept to
        // teamUsers sees the new contents.
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        TeamUserBean teamUserBean = new TeamUserBean();
        teamUserBean.teamId = groupId;
        this.teamUsers.add(teamUserBean);
    }

    /**
     * Adds one bean per group id in list order. For ["g1","g2"] this gives two beans, with teamId
     * "g1" and "g2". An empty list leaves teamUsers empty. A null list throws at size() after the
     * type fields and the list reset have already been applied.
     */
    public void setMultGroupTypeData(List<String> groupIds) {
        teamType = eTeamType.group;
        personalType = ePersonalType.nonPersonal;
        hasSupportLateTask = false;
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        for (int i = 0; i < groupIds.size(); i++) {
            TeamUserBean teamUserBean = new TeamUserBean();
            teamUserBean.teamId = groupIds.get(i);
            this.teamUsers.add(teamUserBean);
        }
    }

    /**
     * Same as the id-list version, but each teamId is taken from the id field of the SGroupInfo.
     */
    public void setMultGroupInfoTypeData(List<SGroupInfo> groupInfos) {
        teamType = eTeamType.group;
        personalType = ePersonalType.nonPersonal;
        hasSupportLateTask = false;
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        for (int i = 0; i < groupInfos.size(); i++) {
            TeamUserBean teamUserBean = new TeamUserBean();
            teamUserBean.teamId = groupInfos.get(i).id;
            this.teamUsers.add(teamUserBean);
        }
    }

    /**
     * Selected students inside one group: personal type with group team type, and a single bean
     * that carries both the group id and the userIds list reference.
     */
    public void setUsersTypeDataFromGroup(List<String> userIds, String groupId) {
        personalType = ePersonalType.personal;
        teamType = eTeamType.group;
        hasSupportLateTask = false;
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        TeamUserBean teamUserBean = new TeamUserBean();
        teamUserBean.teamId = groupId;
        teamUserBean.userIds = userIds;
        this.teamUsers.add(teamUserBean);
    }

    /**
     * Selected students at institution level: the single bean's teamId holds instId rather than a
     * group id.
     */
    public void setUsersTypeData(List<String> userIds,String instId) {
        personalType = ePersonalType.personal;
        teamType = eTeamType.inst;
        hasSupportLateTask = false;
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        TeamUserBean teamUserBean = new TeamUserBean();
        teamUserBean.teamId = instId;
        teamUserBean.userIds = userIds;
        this.teamUsers.add(teamUserBean);
    }

    /**
     * Whole-department audience: one bean per department, each with that department's id as
     * teamId.
     */
    public void setDepartmentsTypeData(List<Department> departments) {
        personalType = ePersonalType.nonPersonal;
        teamType = eTeamType.department;
        hasSupportLateTask = false;
        if (this.teamUsers == null) {
            this.teamUsers = new ArrayList<>();
        } else {
            this.teamUsers.clear();
        }

        for (int i = 0; i < departments.size(); i++) {
            TeamUserBean teamUserBean = new TeamUserBean();
            teamUserBean.teamId = departments.get(i).id;
            this.teamUsers.add(teamUserBean);
        }
    }
}
