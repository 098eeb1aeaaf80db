/*
 * Holds the fields of a login reply, almost all as strings, and converts them to and from one
 * '@'-separated line through the NetParent methods. MyToString writes 70 values in a fixed wire
 * order, MyReadString reads them back by the same positions, and MyPropToString returns the
 * matching names in that order, so the three must be edited together. The wire order differs from
 * the declaration order below. MyReadString accepts shorter messages by leaving any field past the
 * end of the message untouched.
 */
package com.drateren.beans;

import com.drateren.Utils;

/**
 * Instances are mutable holders with public fields; the three overridden NetParent methods are
 * their only behaviour.
 */
public class LoginResponseInfo implements NetParent {
	/**
	 * String fields start as empty strings, so an unset field serializes as an empty token between
	 * separators rather than as the text null.
	 */
	public String userId = "";
	public String userName = "";
	public String userType = "";
	public String loginPwd = "";
	public String accountNo = "";
	public String tradePwd = "";
	public String isSimulation = "";
	public String frontendIp = "";
	public String frontendPort = "";
	public String FCurrencyNo = "";
	public String FState = "";
	public String FSelAll = "";
	public String FStrategy = "";
	public String FInner = "";
	public String FYingSun = "";
	public String FChaoDan = "";
	public String FOption = "";
	public String FCMEMarket = "";
	public String FCMECOMEXMarket = "";
	public String FCMENYMEXMarket = "";
	public String FCMECBTMarket = "";
	public String ICEUSMarket = "";
	public String ICEECMarket = "";
	public String ICEEFMarket = "";
	public String FHKEXMarket = "";
	public String isFirstLogin = "";
	public String userMobile = "";
	public String hasSetQA = "";
	public String existMac="";
	public String EurexMarket="";
	public String HKEXIsOverMaxTerminal="";
	public String HKEXOverMoney="";
	public String FNYFlag="";
	public String isSubClient="";//是否是子账号
	public String promptBindFg="";
	
	public String FCanTradeStockHK = "";
	public String FCanTradeStockAM = "";
	public String FMultiLogin = "";				//是否允许多点登录
	public String FSellStockHK = "";
	public String FSellStockAM = "";
	public String FCanTradeStockKRX = "";
	public String FIDNumber = "";
	public String FISProfessional = "";
	public String FISOverSea = "";
	public String FCanTradeStockSGXQ = "";
	public String FCanTradeStockAU = "";
	public String FPreMarketRiskInfo="";		//开市前提醒
	public String FStockOptionMarket="";    //股指期权交易
	public String FCanTradeStockOptionHK = "";    //港股期权交易
	public String FStockOptionMarketAM="";    //美股期权交易
	public String FCanTradeStockOptionAM ="";    //美股期权交易
	public String FRiskLevel = "";         //风险等级
	public String FIdentityNo = "";
	public String FIsTradeOption  ="";
	public String FIsTradeBorrow  ="";
	public String FIsTradeLoan  ="";
	public String FIsTradeDarkPool  ="";
	public String FUseSpan  ="";
	public String IsAutoSwap  ="";
	public String IsAutoAllocate  ="";
	public String FZHTFinancing  ="";
	public String FIsPRO = "";
	public String FIsDeclaration = "";
	public String FSHStockMarket="";
	public String FSZStockMarket="";
	public String FPinkSheet="";
	/**
	 * The two numeric fields default to 0.0 and are written with Java's double formatting, so an
	 * unset fee travels as 0.0 and not as an empty token.
	 */
	public double FHKEXMarketFee;
	public double ratioINE;
	public String NASDIsOverMaxTerminal="";
	public String NASDOverMoney="";
	@Override
	public String MyToString() {

		// Position in this concatenation is the wire index used by MyReadString. For example,
		// FHKEXMarket sits at index 30 and FHKEXMarketFee at 32, even though the fields are
		// declared in another order. New values must be appended at the end, because inserting one
		// shifts every later index on both sides. No value is escaped, so an '@' inside any field
		// produces an extra token.
		return userId + "@" + userName + "@" + userType + "@" + loginPwd + "@"
				+ accountNo + "@" + tradePwd + "@" + isSimulation + "@"
				+ frontendIp + "@" + frontendPort + "@" + FCurrencyNo + "@"
				+ FState + "@" + FSelAll + "@" + FStrategy + "@" + FInner + "@" 
				+ FYingSun + "@" + FChaoDan + "@" + FOption + "@" + FCMEMarket + "@"
				+ FCMECOMEXMarket + "@" + FCMENYMEXMarket + "@"
				+ FCMECBTMarket + "@" + ICEUSMarket + "@" + ICEECMarket + "@"
				+ ICEEFMarket + "@" + FCanTradeStockHK + "@" + FCanTradeStockAM + "@"
				+ FMultiLogin + "@" + FSellStockHK + "@" + FSellStockAM + "@" + FCanTradeStockKRX + "@" + FHKEXMarket + "@" + FIDNumber + "@" 
				+ FHKEXMarketFee + "@" + FISProfessional + "@" 
				+ FISOverSea + "@" + isFirstLogin + "@" + userMobile + "@"
				+ hasSetQA + "@" + FCanTradeStockSGXQ + "@" + existMac + "@" + ratioINE+ "@" + EurexMarket+ "@" + HKEXIsOverMaxTerminal+ "@" + HKEXOverMoney +"@"
				+ FCanTradeStockAU +"@" + FNYFlag +"@" + isSubClient +"@" + FPreMarketRiskInfo +"@"+ promptBindFg+"@"
		        + FStockOptionMarket +"@" +FCanTradeStockOptionHK  +"@" + FStockOptionMarketAM + "@" +
				FCanTradeStockOptionAM + "@" + FRiskLevel +"@" + FIdentityNo + "@" + FIsTradeOption + "@" + FIsTradeBorrow + "@" + FIsTradeLoan + "@" + 
				FIsTradeDarkPool + "@" +FUseSpan + "@" + IsAutoSwap + "@" + IsAutoAllocate + "@" + FZHTFinancing + "@" + FIsPRO + "@" + FIsDeclaration + "@" +
				FSHStockMarket + "@" + FSZStockMarket+ "@" + FPinkSheet +"@" + NASDIsOverMaxTerminal+"@"+NASDOverMoney;
	}
	@Override
	public void MyReadString(String msg) {
		// Without a limit argument, split drops trailing empty tokens. A message whose last two
		// values are empty yields 68 elements, so NASDIsOverMaxTerminal and NASDOverMoney keep
		// whatever they held before.
		String[] strs = msg.split("@");
		// Indices 0 to 11 are read without a length check, so the message must split into at least
		// 12 elements or an ArrayIndexOutOfBoundsException is thrown.
		userId = strs[0];
		userName = strs[1];
		userType= strs[2];
		loginPwd = strs[3];
		accountNo = strs[4];
		tradePwd = strs[5];
		isSimulation = strs[6];
		frontendIp = strs[7];
		frontendPort = strs[8];
		FCurrencyNo = strs[9];
		FState = strs[10];
		FSelAll = strs[11];
		// From index 12 on, each value is assigned only if the message reaches that position,
		// which lets shorter messages still parse. Skipped fields are not reset to their defaults,
		// so reusing an instance keeps values from an earlier message.
		if(strs.length > 12)
			FStrategy = strs[12];
		if(strs.length > 13)
			FInner=strs[13];
		if(strs.length > 14)
			FYingSun=strs[14];
		if(strs.length > 15)
			FChaoDan=strs[15];
		if(strs.length > 16)
			FOption= strs[16];
		if(strs.length > 17)
			FCMEMarket = strs[17];
		if(strs.length > 18)
			FCMECOMEXMarket = strs[18];
		if(strs.length > 19)
			FCMENYMEXMarket = strs[19];
		if(strs.length > 20)
			FCMECBTMarket = strs[20];
		if(strs.length > 21)
			ICEUSMarket = strs[21];
		if(strs.length > 22)
			ICEECMarket = strs[22];
		if(strs.length > 23)
			ICEEFMarket = strs[23];
		if(strs.length > 24)
			FCanTradeStockHK = strs[24];
		if(strs.length > 25)
			FCanTradeStockAM = strs[25];
		if(strs.length > 26)
			FMultiLogin = strs[26];
		if(strs.length > 27)
			FSellStockHK = strs[27];
		if(strs.length > 28)
			FSellStockAM = strs[28];
		if(strs.length > 29)
			FCanTradeStockKRX = strs[29];
		if(strs.length > 30)
			FHKEXMarket = strs[30];
		if(strs.length > 31)
			FIDNumber = strs[31];	
		if(strs.length > 32)
			FHKEXMarketFee = Double.parseDouble(strs[32].trim().equals("") ? "0" : strs[32]);
		if(strs.length > 33)
			FISProfessional = strs[33];
		if(strs.length > 34)
			FISOverSea = strs[34];
		if(strs.length > 35)
			isFirstLogin = strs[35];
		if(strs.length > 36)
			userMobile = strs[36];
		if(strs.length > 37)
			hasSetQA = strs[37];
		if(strs.length > 38)
			FCanTradeStockSGXQ = strs[38];
		if(strs.length > 39)
			existMac=strs[39];
		if(strs.length > 40)
			ratioINE=Utils.stringToDouble(strs[40]);
		if(strs.length > 41)
			EurexMarket=strs[41];	
		if(strs.length > 42)
			HKEXIsOverMaxTerminal=strs[42];
		if(strs.length > 43)
			HKEXOverMoney=strs[43];
		if(strs.length > 44)
			FCanTradeStockAU=strs[44];
		if(strs.length > 45)
			FNYFlag=strs[45];
		if(strs.length > 46)
            isSubClient=strs[46];
		if(strs.length > 47)
			FPreMarketRiskInfo=strs[47];
		if(strs.length > 48)
			promptBindFg=strs[48];
		if(strs.length > 49)
			FStockOptionMarket=strs[49];
		if(strs.length > 50)
			FCanTradeStockOptionHK=strs[50];
		if(strs.length > 51)
			FStockOptionMarketAM=strs[51];
		if(strs.length > 52)
			FCanTradeStockOptionAM=strs[52];
		if(strs.length > 53)
			FRiskLevel=strs[53];
		if(strs.length > 54)
			FIdentityNo=strs[54];
		if(strs.length > 55)
			FIsTradeOption=strs[55];
		if(strs.length > 56)
			FIsTradeBorrow=strs[56];
		if(strs.length > 57)
			FIsTradeLoan=strs[57];
		if(strs.length > 58)
			FIsTradeDarkPool=strs[58];
		if(strs.length > 59)
			FUseSpan=strs[59];
		if(strs.length > 60)
			IsAutoSwap=strs[60];
		if(strs.length > 61)
			IsAutoAllocate=strs[61];
		if(strs.length > 62)
			FZHTFinancing=strs[62];
		if(strs.length > 63)
			FIsPRO=strs[63];
		if(strs.length > 64)
			FIsDeclaration=strs[64];
		if(strs.length > 65)
			FSHStockMarket=strs[65];
		if(strs.length > 66)
			FSZStockMarket=strs[66];
		if(strs.length > 67)
			FPinkSheet=strs[67];
		if(strs.length > 68)
			NASDIsOverMaxTerminal=strs[68];
		if(strs.length > 69)
			NASDOverMoney=strs[69];

	}
	@Override
	public String MyPropToString() {
		// Field names in the same order as MyToString's values, so token i here labels token i
		// there. It holds 70 names and needs a new entry whenever a value is appended.
		return "userId@userName@userType@loginPwd@accountNo@tradePwd@isSimulation@frontendIp@frontendPort@FCurrencyNo@FState@FSelAll@FStrategy@FInner@FYingSun@FChaoDan@FOption@FCMEMarket@FCMECOMEXMarket@FCMENYMEXMarket@FCMECBTMarket@ICEUSMarket@ICEECMarket@ICEEFMarket@FCanTradeStockHK@FCanTradeStockAM@FMultiLogin@FSellStockHK@FSellStockAM@FCanTradeStockKRX@FHKEXMarket@FIDNumber@FHKEXMarketFee@FISProfessional@FISOverSea@isFirstLogin@userMobile@hasSetQA@FCanTradeStockSGXQ@existMac@ratioINE@EurexMarket@HKEXIsOverMaxTerminal@HKEXOverMoney@FCanTradeStockAU@FNYFlag@isSubClient@FPreMarketRiskInfo@promptBindFg@FStockOptionMarket@FCanTradeStockOptionHK@FStockOptionMarketAM@FCanTradeStockOptionAM@FRiskLevel@FIdentityNo@FIsTradeOption@FIsTradeBorrow@FIsTradeLoan@FIsTradeDarkPool@FUseSpan@IsAutoSwap@IsAutoAllocate@FZHTFinancing@FIsPRO@FIsDeclaration@FSHStockMarket@FSZStockMarket@FPinkSheet@NASDIsOverMaxTerminal@NASDOverMoney";
	}
}
