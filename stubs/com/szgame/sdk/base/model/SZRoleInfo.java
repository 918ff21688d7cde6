// Stand-in for the channel SDK's role data: what the game hands to updateRoleInfo().
package com.szgame.sdk.base.model;

public class SZRoleInfo {
	private int roleServerId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String roleLevelDesc;
	private String vipLevel;
	private String partyId;
	private String partyName;
	private String partyLevel;
	private String partyLeader;
	private String coin;
	private String coinName;
	private String ce;
	private String professionId;
	private String professionName;
	private String professionTitleId;
	private String professionTitleName;
	private int roleGender;
	private String totalPayAmount;
	private int totalOnlineTime;
	private int roleCreateTime;
	private long roleUpdateTime;
	private String eventType;
	private String extraParameter;
	private int type;

	public void setRoleServerId(int roleServerId) { this.roleServerId = roleServerId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleLevelDesc(String roleLevelDesc) { this.roleLevelDesc = roleLevelDesc; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setPartyId(String partyId) { this.partyId = partyId; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setPartyLevel(String partyLevel) { this.partyLevel = partyLevel; }
	public void setPartyLeader(String partyLeader) { this.partyLeader = partyLeader; }
	public void setCoin(String coin) { this.coin = coin; }
	public void setCoinName(String coinName) { this.coinName = coinName; }
	public void setCe(String ce) { this.ce = ce; }
	public void setProfessionId(String professionId) { this.professionId = professionId; }
	public void setProfessionName(String professionName) { this.professionName = professionName; }
	public void setProfessionTitleId(String professionTitleId) { this.professionTitleId = professionTitleId; }
	public void setProfessionTitleName(String professionTitleName) { this.professionTitleName = professionTitleName; }
	public void setRoleGender(int roleGender) { this.roleGender = roleGender; }
	public void setTotalPayAmount(String totalPayAmount) { this.totalPayAmount = totalPayAmount; }
	public void setTotalOnlineTime(int totalOnlineTime) { this.totalOnlineTime = totalOnlineTime; }
	public void setRoleCreateTime(int roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleUpdateTime(long roleUpdateTime) { this.roleUpdateTime = roleUpdateTime; }
	public void setEventType(String eventType) { this.eventType = eventType; }
	public void setExtraParameter(String extraParameter) { this.extraParameter = extraParameter; }
	public void setType(int type) { this.type = type; }

	public int getRoleServerId() {
		return roleServerId;
	}

	public String getRoleLevelDesc() {
		return roleLevelDesc;
	}

	public String getExtraParameter() {
		return extraParameter;
	}

	public int getType() {
		return type;
	}
}
