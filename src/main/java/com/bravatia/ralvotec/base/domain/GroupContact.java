/*
 * Describes one contact group: its id, name, creator, status, timestamps and the list of member
 * strings. Values are set either together by the seven-argument constructor or one at a time
 * through the setters.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class GroupContact implements Serializable {

    private static final long serialVersionUID = 1L;

    private int groupId;

    private String groupName;

    private String createUser;

    private int status;

    private Date createTime;

    private Date lastUpdateTime;

    /**
     * Held as the caller's own List object; the constructor, setter and getter all pass that same
     * reference, so a change made by any holder shows in every other.
     */
    private List<String> groupUserList;

    /**
     * Starts groupId and status at 0 and all references, the member list included, at null, so
     * callers must handle a null list.
     */
    public GroupContact() {
    }

    public GroupContact(int groupId, String groupName, String createUser, int status,
                        Date createTime, Date lastUpdateTime, List<String> groupUserList) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.createUser = createUser;
        this.status = status;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.groupUserList = groupUserList;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public List<String> getGroupUserList() {
        return this.groupUserList;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUserList(List<String> groupUserList) {
        this.groupUserList = groupUserList;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The member list prints through its own toString, so a large group yields a long string.
        return ReflectionToStringBuilder.toString(this);
    }

}
