/*
 * Declares, with no implementation, the calls the game side makes into the platform layer,
 * covering ads, payment, login and accounts, cash withdrawal, event reporting, web and dialog
 * pages, and device or configuration queries. Queries hand back return values directly. Only
 * openWxCustomer, loginAndGetUserInfo, login and getUserInfo take an SdkBridge.UserCallback, so
 * the other void methods give the caller no result through this interface. Many names are
 * overloaded, so the body that runs is chosen at compile time from the static argument types, and
 * an implementing class must supply every method.
 */
package app.sdk.bridge;

import java.io.BufferedInputStream;
import java.util.HashMap;

import ad.base.adapter.AdRequest;

/**
 * 游戏 SDK 接口桥接层。
 */
public interface GameSdkBridge {
    /**
    * 游戏名 设置方法
    */
    void setGameName(String gameName);

    /**
     * 打开微信客服聊天页面
     */
    void openWxCustomer(String teamId, String plus, SdkBridge.UserCallback userCallback);

    /**
     * 切换场景
     *
     * @param sceneName 场景名
     */
    void setSceneName(String sceneName);

    /**
     * 获取当前场景
     */
    void getSceneName();

    void setNodeInfo(String nodeInfo);

    String getAutoNodeInfo();

    /**
     * 打开其他游戏
     */
    void openMoreGame();

    /**
     * 按钮样式
     */
    int getButtonType(int direction);

    /**
     * 分享
     */
    void share(HashMap<String, String> params);

    /**
     * 是否显示更多游戏按钮
     */
    boolean isMoreGameBtn();

    /**
     * 开始关卡
     *
     * @param levelCode 关卡id
     */
    void startLevel(String levelCode);

    /**
     * 完成关卡
     *
     * @param levelCode 关卡id
     */
    void finishLevel(String levelCode, String keyId);

    /**
     * 关卡失败
     *
     * @param levelCode 关卡id
     */
    void failLevel(String levelCode, String keyId);

     /**
      * First of ten orderPay overloads. This form and the one just after orderPayWithType differ
      * only by the trailing extra, so a call with eight arguments binds here and a call with nine
      * binds there.
      */
     void orderPay(int payType, int amount, String ext, String productName, int productType, String productId, String planId, String zfbUserId);

    /**
     * Takes int, int, int, String in that order; it has its own name and is not an orderPay
     * overload.
     */
    void orderPayWithType(int nOrdIdx, int strOrderId, int nEvType, String nPriIdx);

    void orderPay(int payType, int amount, String ext, String productName, int productType, String productId, String planId, String zfbUserId, String extra);

    boolean isPayReady();

    /**
     * Overload resolution example: orderPay(3, 1, "x") binds here, orderPay(3, "x") binds to the
     * (int, String) form, and orderPay(3, 1) binds to the (int, int) form further down.
     */
    void orderPay(int payId, int payType, String extra);

    void profileSignIn(String keyId, String nSvVam);

    void profileSignOff();

     void showToast(String msg);

    boolean redeemEnable();

    /**
     * A literal true or false selects this overload, and an int first argument never does, since
     * Java has no int-to-boolean conversion.
     */
    void orderPay(boolean flag, String extra);

    void orderPay(int payId, String extra);

    boolean CDKeyIsSupport();

    void useCDKey(String strKeyCode);

     void netCashEnterWallet();

    void netCashGetRecordRequire(String account);

     void netCashWXLogin(String strForeDward, String strBackWard, String strGoGuns, String strGoTop);

    void netCashBindWX(String strGoDown, String strGoLeft, String strShootLeft, String strShootRight);

    void netCashBindAL(String account);

    void netCashGetCoins();

    void netCashAwardCoins(int coins);

    /**
     * Withdrawal amounts in the netCash methods are float, while bonus, buy and use take double,
     * so a double value must be cast explicitly to pass here.
     */
    void netCashGetNewWithDraw(String type, String account, float amount);

    void netCashCustomWithDraw(String content, float amount);

     void netCashWithDrawCoins(String name, int sex, float age);

     void netCashQuickAward(int amount, String amount2, int pid);

     void netCashWithdraw(String account, int pid, float amount);

     void netCashGetWithDrawConfig();

     void netCashLogin();

    /**
     * 数据上报
     */
    void gameSystemReport(int reportType, String areaId, int roleId, int reportType5, int aid4, String Aid5, String aid6, String aid7);

     boolean grantedPermission(String strNo);

     int authState();

     void closeAccount();

     void applicationExit();

     void gameHolidays();

     void getVerForNet();

    String getUpdateInfo();

     void updateOrderState(String orderId);

    String getPkgName();

    String getVerName();

     boolean isAdBeOpenInLevel(String adTypeKey, int level);

     String getAndroidId();

     String getAppName();

    void openAppraise();

     void closeAutoPos(String posId);

     String getAppKey();

     String getAppid();

     String getPrjid();

     void openAutoPos(String posId);

     String getTasksActvitys();

     void initGameConfig(int adType);

     boolean isAdTypeExist(String adTypeKey);

     void openSurveyH5(String strTitle);

     void getCashConfig();

     String getChannel();

     void closeAd(String adTypeKey);

     void openFeedback();

     int getCurBatteryLev();

     void openRank();

    String getSignature();

     void kafkaReport(int eveId, String eveName);

     /**
      * Takes the request as a String, while isSameAdParam takes an AdRequest object.
      */
     void showMsgAD(String posId, String adRequest);

     void closeMSGAD(String strA);

     boolean isSameAdParam(AdRequest adRequest);

     void xyxAdClickExposure(boolean flag, String posId);

     String getOaid();

     void setLogFlag(boolean logFlag);

     void reportIntegral(String testWord);

     void getBlackConfig(String json);

     int getMusicVolume();

     boolean isSupportSocialAgent(int agentType);

     String getImsi();

     int getVideoLimitOpenNum();

     int getGiftCtrlFlagUse(int giftId);

     void pvpGameStart(String model);

     void cashMoney(int state, String type, String reason, float amount, int reportLvl);

     void pvpBindWX(String intString, String strOpenPlatform, String jsonResult);

     void openUserAgreementNoCompany();

     boolean isAdReady(String adTyId);

     long getElapsedRealtime();

     void getChatList();

     void pvpAdReport(int count);

     int getSurveyResState();

     void openCDKeyDialog();

     void requestPermissions(String permission);

     int openDeepLink(String deepLink);

     void onPageStart(String advMenum);

     void onPageEnd(String advMenum);

     void notifyNotification(int notificationId, String channelCode, long time, int posterLink, HashMap<String, String> posterExtras);

     String getStrFromBufferInputSteam(BufferedInputStream tex);

     void openQuestionH5(String titleText);

     void updateADCfg();

     void openMiniProgram(String appId, String openId);

     void getQuestionWinConfig();

     void getSurveyWinConfig();

     void getWeChatInfo(int gen);

     void setTjParameter(String result);

     /**
      * amount and price are both double, so swapping them still compiles and argument order is the
      * only guard.
      */
     void TJPay(double amount, double price, int integer);

     void TJPayAndBuy(double amount, String gameName, int uid, double price, int integer);

     void TJChargeResult(String result);

     /**
      * Twelve positional parameters that mix String and int. The compiler catches a String swapped
      * with an int, but not newVersion swapped with exchangeStrName, or LsUrl swapped with
      * strRegex.
      */
     void TJPayResult(String packageName, int leftSessionCount, String LsName, int Rs, String x, int Cs, String newVersion, String exchangeStrName, int integertimeLimit, String LsUrl, String strRegex, int status);

     void inviteGetRankInfo();

     /**
      * An int amount widens to double, so bonus(5, 1) still binds here.
      */
     void bonus(double amount, int rank);

     void bonus(String ruleCode, int ruleId, double amount, int rank);

     void buy(String item, int state, double amount);

     void use(String item, int state, double amount);

     void orderPay(HashMap<String, String> nonArmor);

     void orderPay(int uniqueID, HashMap<String, String> nonArmor);

     void TJEventValue(String preIndex, HashMap<String, String> nonArmor, int count);

     void getInviteInfo();

     void inviteLogin();

     void inviteWithDraw(int type, float amount);

     void getInviteDrawList(int page, int limit);

     void getLostOrderData();

     void updateOrderStateV3(String maxNumberMapKey);

     void inviteShare();

     void inviteVisit();

     /**
      * TJCustomEvent has three overloads. TJCustomEvent(id, null) does not compile, since null
      * fits both the String and the HashMap two-argument forms and neither is more specific.
      */
     void TJCustomEvent(String eventId);

     void TJCustomEvent(String eventId, String value);

     void getIntegralData();

     void pvpWithDraw(String exchangeGoodsId);

     void invitePassReport(int exchangeGoodsPrice);

     void inviteADReport(int exchangeGoodsPrice);

     String getImei();

     String getDefaultFeeInfo();

     void TJCustomEvent(String preIndex, HashMap<String, String> nonArmor);

     String consumePayOrder(String orderId);

     int getMarketType();

     String getConfigValue(String ruleCode);

     int getIsHarmonyOs();

     boolean getConsumeOrderSwitch();

     void getHbGroupMsg(int num, String menum);

     void checkOrderId(String key);

     void getOrderDataV3(String key);

     void getLostOrderDataV3();

     void openMarketPlus(String appId, String callbackUrl);

     void downloadApp(String url);

     String getBuyUserId();

     void getProdouctDataV3();

     String getBuyChannel();

     int getNetState();

     void getUserSysInfo(String key);

     String wordFilter(String text);

     void setGameSystemUrl(String strArgment);

     void openExitGame();

     void orderPay(int channelId, int kind);

     void orderPay(int payKindType, int offPayMap, int amount, String orderState);

     int getQuestionResState();
    void openUserAgreementByWeb();
     void loginAndGetUserInfo(int state, SdkBridge.UserCallback loginCallback);

     void requestXyxConfig(String config);

     void setDomainType(int type);

     void reportAbTestAction(String act);

    void openActivityPage();

    void openNewIntegralActivity(String nums);

    String getNativeData(String back);

    void openNewIntegralActivityV3(String nums);

    void reportUserData(String jsonObject);

     String getOpenGLVersion();

    void getProdouctData();

     void shockPhone();

    void shockPhoneTime(long time);

    void inviteBindWX(String openId, String nickname, String headimgurl, String unionId);

    void setAccountId(String accountId);

    boolean isExistModule(String moduleName);

    boolean identityCardVerification(String text);

     void certification(String substring, String substring2);

    String getXyxConfigString();

    /**
     * A final parameter in an interface method has no effect on implementers, who may declare it
     * or not. This overload and the later gameSystemLogin both take thirteen arguments and differ
     * only in the tenth, a String here and a HashMap there, so a bare null in that position is
     * ambiguous.
     */
    void gameSystemLogin(final int mainModule, String strMainTitle, String strSubTitle, String strRegisterLink, String strPrivateLink, int strAgreement, int strYinsi, int nKindType, int mMinsVisible, String gamePageId, String mEvaluatePageId, String mFeedbackPageId, String nMainReportData);

    void reportBalance(int lastIntegral, int goodsPrivateStatus);


    void setPayZfbFirst();

    void setPayWxFirst();

    void showPayFailDialog();

    void sumbitRankData(String nt, int s, int cc, int ss, int level);

    void setHideAdFlag(int hideAdFlag);
    void getOrderData(String ot);
    void getInviteDevoteList(int page, int size);

    void reportPayResult(String orderId, int payResult, int price, int payType);

    String getUnshippedOrderList();

    void pullLaunchAppList(String appList);

    void getMailConfig(String key);

     void login(int type, SdkBridge.UserCallback userCallback);

     void getUserInfo(int type, SdkBridge.UserCallback userCallback);

     void gameSystemBind(String userId, String openId, String unionId, String nickname, String avatarUrl, int type);

     int getHideAdFlag();

     String getLsn();

     void openActivityWeb(String url, String title);

    void pvpLogin(String openId, String unionId, String jsonResult);

    void openDialogWeb(String url, String title);

    String getCustomSwitch(String key);

    void openPrivacyPolicy();

    void openIntegralActivity();

    void pvpReceiveAward(String award);

    void setAuthForceClose(boolean forceClose);

    void openActivityNotice();

    String getConfigVigameValue(String key);

    void pvpWithDrawList(int page, int size);

    void pvpTicketReport(int type, int count);

    void gameSystemLogin(final int nGamePos, String nGameName, String nRoleName, String nMainTitle, String nFoodPath, int nSkGmPns, int nLayRoleName, int nFdPnName, int nPrimaryCell, HashMap<String, String> OutSideHemeter, String nGameVersionLable, String nFilePn, String GameRsrs);

    void gameSystemReport(int regionId, String strGameName, int gamePage, int rolePage, int mainTitle, HashMap<String, String> foodPath, String skGmPns, String xBrowseStroke);

    void reportUserGameInfo(String roleId, String roleName, int roleLevel, String sid, String sign, String ownKey, int ergPrTp, int nExitAlpa, String GameName);

    void getNodeInfo();

     String getAdPositionParam(String adPosition, String key);

     void netCashGetUserInfo(String userId, String token);

     void getReportUserData();

     void openUrl(String url);

    void OpenWebGLGame(String url);

    void exposure(String posId, String extra);

    String getAssetsFileData(String fileName);

    boolean getAuditSwitch();

    int getBannerHeight(String posId);

    int getChargeStatus();

    int getDefaultPayType();

    String getDnid();

    String getRedPacketSwitch();

    void getSurveyVerForNet();

    String getUuid();

    String getWifiSSID();

    void hideUpdateWin();

    boolean isBillingPointExist(String billingPoint);

    boolean isSupportExit();

    String nativeGetConfigString();

    void netCashGetPiggly();

    void netCashGetPigglyInfo();

    void netCashGetRequireWithDraw(String type, String account, float amount);

    void netCashLimitWithdraw(String account, int pid, float amount);

    /**
     * openAd(posId) and the five-argument openAd are separate abstract methods, so an
     * implementation gets no delegation between them and must write both.
     */
    void openAd(String posId);

    void openAd(String posId, int x, int y, int width, int height);

    void openAuth();

    void openFeedback(String content);

    void openInnerUrl(String url);

    void openMarket(String packageName);

    void openUserAgreement();

    void openYsAd(String posId, int width, int height, int gravity);

    void openYsAdLimitSize(String posId, int width, int height, int gravity, int maxWidth, int maxHeight);

    /**
     * A single int argument binds here; the only other one-argument orderPay takes a HashMap,
     * which an int cannot match.
     */
    void orderPay(int payId);

    void setConsumeOrderSwitch(boolean enabled);

    void setTrackArtifact(String artifact);

    void wordFilterUpdate();
}
