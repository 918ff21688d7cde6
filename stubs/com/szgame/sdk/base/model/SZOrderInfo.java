// Stand-in for the channel SDK's order: what the game hands to pay().
package com.szgame.sdk.base.model;

public class SZOrderInfo {
	private String itemId;
	private String itemName;
	private String itemDetail;
	private String itemPrice;
	private String itemOrderId;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String extraParams;

	public void setItemId(String itemId) { this.itemId = itemId; }
	public void setItemName(String itemName) { this.itemName = itemName; }
	public void setItemDetail(String itemDetail) { this.itemDetail = itemDetail; }
	public void setItemPrice(String itemPrice) { this.itemPrice = itemPrice; }
	public void setItemOrderId(String itemOrderId) { this.itemOrderId = itemOrderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setExtraParams(String extraParams) { this.extraParams = extraParams; }

	public String getItemOrderId() {
		return itemOrderId;
	}
}
