/*
 * Turns app-level arguments into API requests. Each static method either fills a fresh ParamsMap
 * with the server's field names or forwards a map the caller built. It passes that map, the URL
 * and the Context to an inherited create overload, then finishes the returned builder with get,
 * post, upload, download or execute, bound to a typed JsonCallback. The methods keep no state and
 * never call one another, so they can be called in any order. The URL always comes from the
 * caller, so one method can serve any endpoint with the same parameter shape. Only the first three
 * methods pass a CacheType; the rest use create overloads without one.
 */
package com.example.onlinestudy.base.api;

import android.content.Context;
import android.util.Pair;

import com.example.okhttp.CacheType;
import com.example.okhttp.call.ApiRequest;
import com.example.okhttp.callback.JsonCallback;
import com.example.okhttp.request.RequestBase;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.JsonBanner;
import com.example.onlinestudy.model.JsonBaseResult;
import com.example.onlinestudy.model.JsonCircleCommentData;
import com.example.onlinestudy.model.JsonCircleList;
import com.example.onlinestudy.model.JsonConFirmOrder;
import com.example.onlinestudy.model.JsonDepartmentList;
import com.example.onlinestudy.model.JsonExpert;
import com.example.onlinestudy.model.JsonExpertList;
import com.example.onlinestudy.model.JsonExpertVideoLIst;
import com.example.onlinestudy.model.JsonGetMobile;
import com.example.onlinestudy.model.JsonInvoice;
import com.example.onlinestudy.model.JsonLaunchPageData;
import com.example.onlinestudy.model.JsonLiteratureList;
import com.example.onlinestudy.model.JsonMainProductList;
import com.example.onlinestudy.model.JsonMyInfo;
import com.example.onlinestudy.model.JsonMyNewsList;
import com.example.onlinestudy.model.JsonOfflineApplyInfo;
import com.example.onlinestudy.model.JsonOnlineBuy;
import com.example.onlinestudy.model.JsonOnlineInfoJson;
import com.example.onlinestudy.model.JsonOrderDetaiList;
import com.example.onlinestudy.model.JsonOrderDetail;
import com.example.onlinestudy.model.JsonOrderList;
import com.example.onlinestudy.model.JsonOrgAccount;
import com.example.onlinestudy.model.JsonOrgAccountList;
import com.example.onlinestudy.model.JsonOrgLevelList;
import com.example.onlinestudy.model.JsonOrgNameIDList;
import com.example.onlinestudy.model.JsonOrganization;
import com.example.onlinestudy.model.JsonOrgnazitionList;
import com.example.onlinestudy.model.JsonParticipantList;
import com.example.onlinestudy.model.JsonPayment;
import com.example.onlinestudy.model.JsonProductList;
import com.example.onlinestudy.model.JsonProvinceList;
import com.example.onlinestudy.model.JsonShopCartList;
import com.example.onlinestudy.model.JsonSubjectList;
import com.example.onlinestudy.model.JsonTagList;
import com.example.onlinestudy.model.JsonUnionPayData;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.model.JsonUserOrderList;
import com.example.onlinestudy.model.JsonVersionNo;
import com.example.onlinestudy.model.JsonVideoCommentData;
import com.example.onlinestudy.model.JsonVideoList;
import com.example.onlinestudy.model.JsonVideoPlayInfo;
import com.example.onlinestudy.model.JsonViewHistoryList;
import com.example.onlinestudy.model.JsonWatchUser;
import com.example.onlinestudy.model.PrePay;

import java.io.File;

// Static helpers that build the app's HTTP API requests from their parameters
public class OnlineStudyApi extends RequestBase {

	
	public static ApiRequest getVersionNo(Context c, String url, CacheType type, JsonCallback<JsonVersionNo> cb) {
		// The map stays empty, so only the URL identifies the request. The CacheType goes to the
		// create overload that takes one, which leaves the caching choice with the caller.
		ParamsMap paramMap = new ParamsMap();
		return create(url, paramMap, type, c).get(cb);
	}
	
	public static ApiRequest getBanners(Context c, String url, CacheType type, JsonCallback<JsonBanner> cb) {
		// Same shape as getVersionNo: no parameters and a caller-chosen CacheType, with the
		// response typed as JsonBanner.
		ParamsMap paramMap = new ParamsMap();
		return create(url, paramMap, type, c).get(cb);
	}
	
	public static ApiRequest getMainProducts(Context c, String url, CacheType type, JsonCallback<JsonMainProductList> cb) {
		// Third and last method that passes a CacheType; from here on, every create call omits it.
		ParamsMap paramMap = new ParamsMap();
		return create(url, paramMap, type, c).get(cb);
	}
	
	public static ApiRequest registerUser(Context context , String url ,String mobile,String phoneCode,String newpassword,String invitationCode,JsonCallback<JsonUserInfo> cb){
		// The four arguments go in under the keys mobile, phone_code, password and invitationcode,
		// and the result is typed JsonUserInfo rather than the plain BaseResult used by the SMS
		// and password-reset calls.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		paramMap.put("phone_code", phoneCode);
		paramMap.put("password", newpassword);
		paramMap.put("invitationcode", invitationCode);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest sendSmsCode(Context context , String url ,String mobile,JsonCallback<BaseResult> cb){
		// Only the mobile number is sent, and the request is finished with get rather than post.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		return create(url, paramMap, context).get(cb);
	}
	
	public static ApiRequest loginUser(Context context , String url ,String mobile,String password,JsonCallback<JsonUserInfo> cb) {
		// Same mobile and password keys as registerUser, without phone_code or invitationcode; the
		// callback also receives a JsonUserInfo.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		paramMap.put("password", password);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest getMobileByUserNo(Context context , String url ,String userno,JsonCallback<JsonGetMobile> cb) {
		// The user number goes under the key userno, and the result is read as JsonGetMobile.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userno", userno);
		return create(url, paramMap, context).get(cb);
	}
	
	public static ApiRequest resetPasswordByUserNo(Context context , String url ,String userno,String mobile,String phoneCode,String newpassword,JsonCallback<BaseResult> cb) {
		// Unlike resetPasswordByPhone, this also sends userno. The new password goes under
		// newpassword, not under password as in registerUser and loginUser.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userno", userno);
		paramMap.put("mobile", mobile);
		paramMap.put("phone_code", phoneCode);
		paramMap.put("newpassword", newpassword);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest listOrganizations(Context context , String url, ParamsMap map ,JsonCallback<JsonOrgnazitionList> cb) {
		// Forwards a caller-built map unchanged, so the caller owns every key and value. The same
		// pass-through shape recurs in listExperts, listProducts, listProvinces and the other
		// map-taking methods, which differ only in callback type and in get versus post.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest listExperts(Context context , String url, ParamsMap map ,JsonCallback<JsonExpertList> cb) {
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest listProducts(Context context , String url, ParamsMap map ,JsonCallback<JsonProductList> cb) {
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest submitParamMap(Context context , String url, ParamsMap map ,JsonCallback<BaseResult> cb) {
		// Pass-through post that reports only a BaseResult. postData and saveData build exactly
		// the same request, so any of the three fits an endpoint that needs no typed reply.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest resetPasswordByPhone(Context context , String url ,String mobile,String phoneCode,String newpassword,JsonCallback<BaseResult> cb) {
		// Identifies the account by mobile and phone_code alone, with no userno; the new password
		// goes under newpassword.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		paramMap.put("phone_code", phoneCode);
		paramMap.put("newpassword", newpassword);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest changePassword(Context context , String url ,String mobile,String password,String newpassword,JsonCallback<BaseResult> cb) {
		// The current password goes under password and the new one under newpassword, both tied to
		// the mobile number. No SMS code is sent, unlike the two reset methods.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		paramMap.put("password", password);
		paramMap.put("newpassword", newpassword);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest getMyInfo(Context context ,  String url , String userid, JsonCallback<JsonMyInfo> callback) {
		// A lookup by userid that is still finished with post, while similar lookups such as
		// getExpertByUserId use get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userid);
		return create(url, paramMap, context).post(callback);
	}
	
	public static ApiRequest getUserItemsByType(Context context ,  String url , String page_index, String page_size, String userid,int type, JsonCallback<?> cb) {
		// The wildcard callback lets one method serve several list endpoints: the caller picks the
		// JsonCallback type to match the endpoint at url. Paging values arrive as strings while
		// type is an int, e.g. page_index "1", page_size "20", type 2.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		paramMap.put("userid", userid);
		paramMap.put("type", type);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest listProvinces(Context context , String url, ParamsMap map ,JsonCallback<JsonProvinceList> cb) {
		// Pass-through post typed for a province list; the caller supplies whatever filter keys
		// the endpoint needs.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest getOrganization(Context context , String url, ParamsMap map ,JsonCallback<JsonOrganization> cb) {
		// Pass-through like listOrganizations, but finished with get and typed as a single
		// JsonOrganization.
		return create(url, map, context).get(cb);
	}
	
	public static ApiRequest getRawString(Context context , String url, ParamsMap map ,JsonCallback<String> cb) {
		// Pass-through get whose callback is typed String, not a model class; the caller decides
		// how to use the returned value.
		return create(url, map, context).get(cb);
	}
	
	public static ApiRequest listExpertItems(Context context ,  String url , String page_index, String page_size, String expertid, String userid, JsonCallback<?> cb) {
		// Another wildcard-callback list. It carries both expertid and userid alongside the two
		// paging strings, and the caller picks the response type.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		paramMap.put("expertid", expertid);
		paramMap.put("userid", userid);
		return create(url, paramMap, context).post(cb);
	}
	
	public static ApiRequest getExpertDetail(Context context ,  String url , String expertid, String userid, JsonCallback<JsonExpert> callback) {
		// Fetches one expert by expertid, also sending userid, and is finished with get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("expertid", expertid);
		paramMap.put("userid", userid);
		return create(url, paramMap, context).get(callback);
	}
	
	public static ApiRequest getExpertByUserId(Context context ,  String url , String userid, JsonCallback<JsonExpert> callback) {
		// Same JsonExpert result as getExpertDetail, but keyed only by userid.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userid);
		return create(url, paramMap, context).get(callback);
	}
	
	public static ApiRequest updateUserProfile(Context c, String url,
			String userId, String user_name, String nick_name,
			String user_pic, String user_desc, String signature,
			String email, String commpany, String mobile,int sex,String cardno,
			JsonCallback<BaseResult> cb) {
		// The id here is sent under the camel-case key userId, while most other methods use
		// userid. Keys reach the request exactly as written, including commpany, so renaming one
		// changes what the endpoint receives. sex is the only int field.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userId", userId);
		paramMap.put("user_name", user_name);
		paramMap.put("nick_name", nick_name);
		paramMap.put("user_pic", user_pic);
		paramMap.put("user_desc", user_desc);
		paramMap.put("signature", signature);
		paramMap.put("email", email);
		paramMap.put("commpany", commpany);
		paramMap.put("mobile", mobile);
		paramMap.put("sex", sex);
		paramMap.put("cardno", cardno);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest updateExpertInfo(Context c, String  url, String expertid,
            String expert_name,
            String expert_head,
            String cardno,
            String mobile,
            String certificate_code,
            String certificate_pic,
            String orgid,
            String departmentid,
            String expert_desc,
            String card_image,
            int sex,String sign,String usernickname,JsonCallback<BaseResult> cb){
		// Identifies the expert by expertid. Besides the profile fields shared with
		// updateExpertJob, it sends an int sex plus sign and usernickname.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("expertid", expertid);
		paramMap.put("expert_name", expert_name);
		paramMap.put("expert_head", expert_head);
		paramMap.put("cardno", cardno);
		paramMap.put("mobile", mobile);
		paramMap.put("certificate_code", certificate_code);
		paramMap.put("certificate_pic", certificate_pic);
		paramMap.put("orgid", orgid);
		paramMap.put("departmentid", departmentid);
		paramMap.put("expert_desc", expert_desc);
		paramMap.put("card_image", card_image);
		paramMap.put("sex", sex);
		paramMap.put("sign", sign);
		paramMap.put("usernickname", usernickname);
		return create(url, paramMap, c).post(cb);
		
	}
	
	public static ApiRequest updateExpertJob(Context c, String  url, String userid,
            String expert_name,
            String expert_head,
            String cardno,
            String mobile,
            String certificate_code,
            String certificate_pic,
            String orgid,
            String departmentid,
            String expert_desc,
            String card_image,
            String job,JsonCallback<BaseResult> cb){
		// Carries the same certificate, organization and department fields as updateExpertInfo,
		// but keys the record by userid. It adds job and drops sex, sign and usernickname.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userid);
		paramMap.put("expert_name", expert_name);
		paramMap.put("expert_head", expert_head);
		paramMap.put("cardno", cardno);
		paramMap.put("mobile", mobile);
		paramMap.put("certificate_code", certificate_code);
		paramMap.put("certificate_pic", certificate_pic);
		paramMap.put("orgid", orgid);
		paramMap.put("departmentid", departmentid);
		paramMap.put("expert_desc", expert_desc);
		paramMap.put("card_image", card_image);
		paramMap.put("job", job);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest updateOrganization(Context c, String url, String orgid,
            String org_name,
            String org_address,
            String org_desc,
            String org_pic,
            String org_intro,
            String org_tel,
            String org_web,
            String org_levelid,
            String org_logo,
            String certificatecode,
            String certificatepic,
            String certificatetype,
            String email,
            String link_man,String areaid,String usernickname,JsonCallback<BaseResult> cb){
		// Keyed by orgid. Compared with updateOrganizationByUser, it also sends org_logo and
		// usernickname.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("orgid", orgid);
		paramMap.put("org_name", org_name);
		paramMap.put("org_address", org_address);
		paramMap.put("org_desc", org_desc);
		paramMap.put("org_pic", org_pic);
		paramMap.put("org_intro", org_intro);
		paramMap.put("org_tel", org_tel);
		paramMap.put("org_web", org_web);
		paramMap.put("org_levelid", org_levelid);
		paramMap.put("org_logo", org_logo);
		paramMap.put("certificatecode", certificatecode);
		paramMap.put("certificatepic", certificatepic);
		paramMap.put("certificatetype", certificatetype);
		paramMap.put("email", email);
		paramMap.put("link_man", link_man);
		paramMap.put("areaid", areaid);
		paramMap.put("usernickname", usernickname);
		return create(url, paramMap, c).post(cb);
		
	}
	
	public static ApiRequest updateOrganizationByUser(Context c, String url, String userId,
            String org_name,
            String org_address,
            String org_desc,
            String org_pic,
            String org_intro,
            String org_tel,
            String org_web,
            String org_levelid,
            String areaid,
            String certificatecode,
            String certificatepic,
            String certificatetype,
            String email,
            String link_man,JsonCallback<BaseResult> cb){
		// Keyed by userid instead of orgid. It sends areaid and the certificate fields but neither
		// org_logo nor usernickname.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		paramMap.put("org_name", org_name);
		paramMap.put("org_address", org_address);
		paramMap.put("org_desc", org_desc);
		paramMap.put("org_pic", org_pic);
		paramMap.put("org_intro", org_intro);
		paramMap.put("org_tel", org_tel);
		paramMap.put("org_web", org_web);
		paramMap.put("org_levelid", org_levelid);
		paramMap.put("areaid", areaid);
		paramMap.put("certificatecode", certificatecode);
		paramMap.put("certificatepic", certificatepic);
		paramMap.put("certificatetype", certificatetype);
		paramMap.put("email", email);
		paramMap.put("link_man", link_man);
		return create(url, paramMap, c).post(cb);
		
	}
	
	public static ApiRequest listViewHistory(Context c, String url,
			String page_index, String page_size, String userid, JsonCallback<JsonViewHistoryList> cb) {
		// Paged list for one user; page_index and page_size are strings, e.g. "1" and "10".
		ParamsMap param = new ParamsMap();
		param.put("page_index", page_index);
		param.put("page_size", page_size);
		param.put("userid", userid);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listExpertLiterature(Context c, String url,
			String page_index, String page_size, String expertid, String userid, JsonCallback<JsonLiteratureList> cb) {
		// Same paging plus expertid and userid, matching listExpertItems but with the response
		// fixed to JsonLiteratureList.
		ParamsMap param = new ParamsMap();
		param.put("page_index", page_index);
		param.put("page_size", page_size);
		param.put("expertid", expertid);
		param.put("userid", userid);
		return create(url, param, c).post(cb);
	}
	
	
	public static ApiRequest listExpertVideos(Context c, String url,
			String page_index, String page_size,String expertid, JsonCallback<JsonExpertVideoLIst> cb) {
		// Unlike listExpertLiterature, no userid is sent, only the expert and paging values.
		ParamsMap param = new ParamsMap();
		param.put("page_index", page_index);
		param.put("page_size", page_size);
		param.put("expertid", expertid);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listCircles(Context c, String url,
			String page_index, String page_size, String userid, int isexpert,  JsonCallback<JsonCircleList> cb) {
		// isexpert is passed as an int next to the string paging values.
		ParamsMap param = new ParamsMap();
		param.put("page_index", page_index);
		param.put("page_size", page_size);
		param.put("userid", userid);
		param.put("isexpert", isexpert);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest buyMeeting(Context c, String url,
			String userid, String meetid, String meet_style,
			String buy_type, String count,
			JsonCallback<BaseResult> cb) {
		// count is passed as a String here, while updateCartItem takes count as an int; callers
		// must format it themselves.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userid);
		paramMap.put("meetid", meetid);
		paramMap.put("meet_style", meet_style);
		paramMap.put("buy_type", buy_type);
		paramMap.put("count", count);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest getMyNews(Context c, String url, String userId, JsonCallback<JsonMyNewsList> cb) {
		// Sends only userid and is finished with get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		return create(url, paramMap, c).get(cb);
	}
	
	public static ApiRequest listShopCart(Context c, String url, String userid, String page_index, String page_size, JsonCallback<JsonShopCartList> cb) {
		// userid first, then the paging strings, all via post.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userid);
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest listUserOrders(Context c, String url,
			String page_index, String page_size, String userid,
			String fuzzy_match, int time_type, String start_time,
			String end_time, int order_type, int order_status,
			int meet_type, int meet_style,
			JsonCallback<JsonUserOrderList> cb) {
		// Five filters are ints and the rest strings. The puts run in a different order from the
		// parameters, but each value is placed under its own key. For example, time_type and
		// order_status carry whatever ints the caller passes, with no range check here.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		paramMap.put("userid", userid);
		paramMap.put("time_type", time_type);
		paramMap.put("start_time", start_time);
		paramMap.put("fuzzy_match", fuzzy_match);
		paramMap.put("end_time", end_time);
		paramMap.put("order_type", order_type);
		paramMap.put("order_status", order_status);
		paramMap.put("meet_type", meet_type);
		paramMap.put("meet_style", meet_style);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest addFavorite(Context c, String url, String userid, String type, String linkid, JsonCallback<BaseResult> cb) {
		// Builds the same three keys as removeFavorite; only the URL passed in tells the two
		// apart.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("type", type);
		paramMap.put("linkid", linkid);
		paramMap.put("userid", userid);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest removeFavorite(Context c, String url, String userid, String type, String linkid, JsonCallback<BaseResult> cb) {
		// Identical map to addFavorite, so the caller must supply the removal endpoint's URL.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("type", type);
		paramMap.put("linkid", linkid);
		paramMap.put("userid", userid);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest listSubjects(Context context , String url, ParamsMap map ,JsonCallback<JsonSubjectList> cb) {
		// Pass-through post typed for a subject list.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest postData(Context context, String url, ParamsMap map, JsonCallback<BaseResult> cb) {
		// Same request shape as submitParamMap and saveData.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest listOrgLevels(Context context , String url, ParamsMap map ,JsonCallback<JsonOrgLevelList> cb) {
		// Pass-through post typed as JsonOrgLevelList.
		return create(url, map, context).post(cb);
	}
	
	
	public static ApiRequest listDepartments(Context context , String url, ParamsMap map ,JsonCallback<JsonDepartmentList> cb) {
		// Pass-through post typed as JsonDepartmentList.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest uploadFile(Context c, String url, java.io.File file,JsonCallback<JsonUpload> cb){
		
		// Pairs the single File with the name file and hands it to the create overload that takes
		// a Pair; no other parameters go along. The request is finished with upload(cb) rather
		// than get or post.
		return create(url, c, new Pair<String, File>("file", file)).upload(cb);
	}
	
	public static ApiRequest uploadFileWithParams(Context c, String url,ParamsMap paramMap,Pair<String, File>[] fileMap,JsonCallback<BaseResult> cb){
		// Takes any number of name-to-File pairs in an array, plus ordinary fields in paramMap,
		// and finishes with upload. The reply is read as BaseResult, while uploadFile expects
		// JsonUpload.
		return create(url, c,paramMap,fileMap).upload(cb);
	}
	
	public static ApiRequest listOrgNames(Context c, String url,
			String page_index, String page_size, JsonCallback<JsonOrgNameIDList> cb) {
		// Only paging values are sent, with no user or filter keys.
		ParamsMap param = new ParamsMap();
		param.put("page_index", page_index);
		param.put("page_size", page_size);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest updateCartItem(Context c, String url, String buycarids, int type, int count, JsonCallback<BaseResult> cb) {
		ParamsMap param = new ParamsMap();
		// type and count are ints, and this update is finished with get, not post.
		param.put("buycarids", buycarids);
		param.put("type", type);
		param.put("count", count);
		return create(url, param, c).get(cb);
	}
	
	public static ApiRequest getCartOrderDetail(Context c, String url, String userId, String carIds, JsonCallback<JsonOrderDetail> cb) {
		// The carIds argument is sent under the key buycarids, the same key updateCartItem uses.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		paramMap.put("buycarids", carIds);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest getVideoPlayInfo(Context c, String url, String meetId, String userId, JsonCallback<JsonVideoPlayInfo> cb) {
		// The map is declared final, which has no effect beyond this method; it is built and sent
		// like the others.
		final ParamsMap param = new ParamsMap();
		param.put("userid", userId);
		param.put("meetid", meetId);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest postComment(Context c, String url, String meetId, String userId, String content, JsonCallback<BaseResult> cb) {
		// Comment text goes under the key content; replyPost uses contents instead.
		ParamsMap param = new ParamsMap();
		param.put("userid", userId);
		param.put("meetid", meetId);
		param.put("content", content);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listVideos(Context c, String url, String meetId, String userId, String type, String pageIndex, String pageSize, JsonCallback<JsonVideoList> cb) {
		// type is a String here, unlike the int type in listProductsByType; paging values are also
		// strings.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("type", type);
		param.put("userid", userId);
		param.put("page_size", pageSize);
		param.put("page_index", pageIndex);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listVideoComments(Context c, String url, String meetId, String pageIndex, String pageSize, JsonCallback<JsonVideoCommentData> cb) {
		// Lists comments for a meeting by meetid and paging only, without a user id.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("page_index", pageIndex);
		param.put("page_size",  pageSize);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest getOnlineInfo(Context c, String url, String meetId, String userId, JsonCallback<JsonOnlineInfoJson> cb) {
		// Same meetid and userid pair as getOfflineApplyInfo, differing only in the result type.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("userid", userId);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest buyOnlineMeeting(Context c, String url, String meetId,
			String userId, String meetStyle, String buyType,
			String count, 
			JsonCallback<JsonOnlineBuy> cb) {
		// Sends the same five keys as buyMeeting, with the result typed as JsonOnlineBuy rather
		// than BaseResult.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("meetid", meetId);
		paramMap.put("userid", userId);
		paramMap.put("meet_style", meetStyle);
		paramMap.put("buy_type", buyType);
		paramMap.put("count", count);
		return create(url, paramMap, c).post(cb);
	}
	
	
	public static ApiRequest getOfflineApplyInfo(Context c, String url, String meetId, String userId, JsonCallback<JsonOfflineApplyInfo> cb) {
		// Shares its keys with getOnlineInfo; only the URL and the result type differ.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("userid", userId);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listOrderDetails(Context c, String url, ParamsMap paramMap,JsonCallback<JsonOrderDetaiList> cb) {
		// Pass-through post typed as JsonOrderDetaiList.
		return create(url, paramMap, c).post(cb);
	}
	public static  ApiRequest confirmOrder(Context c,String url,String id,JsonCallback<JsonConFirmOrder> cb){
		// The id argument is sent under orderid, finished with get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("orderid", id);
		return create(url, paramMap, c).get(cb);
	}
	
	public static ApiRequest submitOrder(Context  c,String url,ParamsMap m,JsonCallback<BaseResult> cb){
		// Pass-through post, same shape as submitParamMap.
		return create(url, m,c).post(cb);
	}
	
	public static ApiRequest listProductsByType(Context c, String url, String userId, String pageIndex, String pageSize, int type, JsonCallback<JsonProductList> cb) {
		// type is an int here, while listVideos takes type as a String.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		paramMap.put("page_index", pageIndex);
		paramMap.put("page_size", pageSize);
		paramMap.put("type", type);
		return create(url, paramMap, c).post(cb);
	}
	public static ApiRequest cancelOrder(Context c, String url, String userId, String orderId, JsonCallback<BaseResult> cb){
		// Sends userid and orderid and reads a BaseResult.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		paramMap.put("orderid", orderId);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest saveData(Context context, String url, ParamsMap map, JsonCallback<BaseResult> cb) {
		// Same request shape as submitParamMap and postData.
		return create(url, map, context).post(cb);
	}
	
	public static ApiRequest listTags(Context context, String url, ParamsMap map, JsonCallback<JsonTagList> cb){
		// Pass-through get; listTagsByParams builds the same request.
		return create(url, map, context).get(cb);
	}
	
	public static ApiRequest getOrgAccount(Context c, String url, String mobile, JsonCallback<JsonOrgAccount> cb){
		// Looks up by mobile alone, finished with get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("mobile", mobile);
		return create(url, paramMap, c).get(cb);
	}
	
	public static ApiRequest createOrgAccount(Context c, String url, String userId, String orderDetailId, String mobile, String name, String password, JsonCallback<JsonOrgAccount> cb){
		// The key orderDetailId is camel-case, unlike the lowercase keys around it; keys are sent
		// as written.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("userid", userId);
		paramMap.put("orderDetailId", orderDetailId);
		paramMap.put("mobile", mobile);
		paramMap.put("name", name);
		paramMap.put("password", password);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest listOrgAccounts(Context c, String url, String orderNo, JsonCallback<JsonOrgAccountList> cb){
		// Sends the order number under orderno, finished with get.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("orderno", orderNo);
		return create(url, paramMap, c).get(cb);
	}
	
	public static ApiRequest searchOrders(Context c, String url,
			String page_index, String page_size, String userid, int timeType, String meet_name,
			String orderno, String username,
			JsonCallback<JsonOrderList> cb) {
		// timeType is sent under timetype, with no underscore, unlike the time_type key in
		// listUserOrders. meet_name goes under the plain key name.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		paramMap.put("userid", userid);
		paramMap.put("timetype", timeType);
		paramMap.put("name", meet_name);
		paramMap.put("orderno", orderno);
		paramMap.put("username", username);
		return create(url, paramMap, c).post(cb);
	}
	
	public static ApiRequest searchOrdersPaged(Context c, String url,
			String page_index, String page_size, String userid, int timeType, String meet_name,
			String orderno, String username, 
			JsonCallback<JsonOrderList> cb) {
		// Builds the same seven keys and post call as searchOrders.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("page_index", page_index);
		paramMap.put("page_size", page_size);
		paramMap.put("userid", userid);
		paramMap.put("timetype", timeType);
		paramMap.put("name", meet_name);
		paramMap.put("orderno", orderno);
		paramMap.put("username", username);
		return create(url, paramMap, c).post(cb);
	}

	public static ApiRequest listParticipants(Context c, String url, String pageIndex, String pageSize, String meetId, int signStatus, String realtime, JsonCallback<JsonParticipantList> cb) {
		// The realtime argument is sent under fuzzy_match, and signStatus, an int, under
		// signstatus.
		ParamsMap param = new ParamsMap();
		param.put("page_index", pageIndex);
		param.put("page_size", pageSize);
		param.put("meetid", meetId);
		param.put("signstatus", signStatus);
		param.put("fuzzy_match", realtime);
		return create(url, param, c).post(cb);
	}
	
	/*
	 * 主要用于修改子订单是否已经准备
	 */
	public static ApiRequest updateDetailOrderReady(Context c, String url, String detailorderid, String userid, int isready, JsonCallback<JsonBaseResult> cb) {
		// isready is an int flag, and the request is finished with get; it is the only call whose
		// result is typed JsonBaseResult.
		ParamsMap param = new ParamsMap();
		param.put("detailorderid", detailorderid);
		param.put("userid", userid);
		param.put("isready", isready);
		return create(url, param, c).get(cb);
	}
	
	public static ApiRequest confirmDetailOrder(Context c, String url, String userid, String orderid, JsonCallback<BaseResult> cb) {
		// The orderid argument is sent under the key detailorderid, so the caller must pass a
		// sub-order id despite the parameter name.
		ParamsMap param = new ParamsMap();
		param.put("userid", userid);
		param.put("detailorderid", orderid);
		return create(url, param, c).get(cb);
	}
	
	public static ApiRequest submitOrderSource(Context c, String url, String userId, String orderId, String source, JsonCallback<BaseResult> cb) {
		// The source string is sent alongside userid and orderid via post.
		ParamsMap param = new ParamsMap();
		param.put("userid", userId);
		param.put("orderid", orderId);
		param.put("source", source);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest getInvoice(Context c, String url, String userId, JsonCallback<JsonInvoice> cb) {
		// Fetches by userid only, finished with get.
		ParamsMap param = new ParamsMap();
		param.put("userid", userId);
		return create(url, param, c).get(cb);
	}
	
	public static ApiRequest listTagsByParams(Context c, String url, ParamsMap param, JsonCallback<JsonTagList> cb) {
		// Same request shape as listTags.
		return create(url, param, c).get(cb);
	}
	
	public static ApiRequest createPayment(Context c, String url, int wayId, int invoiceId, String orderId, JsonCallback<JsonPayment> cb) {
		// wayId is sent as paytype and invoiceId as isinvoice, both ints, together with the string
		// orderid.
		ParamsMap param = new ParamsMap();
		param.put("paytype", wayId);
		param.put("isinvoice", invoiceId);
		param.put("orderid", orderId);
		return create(url, param, c).post(cb);
	}

    public static ApiRequest getOrderPayStatus(Context context, String url, String orderId, JsonCallback<BaseResult> callback)
    {
        // Sends only orderid via post; the reply is a plain BaseResult.
        ParamsMap paramMap = new ParamsMap();
        paramMap.put("orderid", orderId);
        return create(url, paramMap, context).post(callback);
    }

    public static ApiRequest getUserInfoByMap(Context context, String url, ParamsMap param, JsonCallback<JsonUserInfo> cb) {
		// Pass-through post whose reply is typed as JsonUserInfo, like loginUser.
		return create(url, param, context).post(cb);
	}
	
	public static ApiRequest listWatchUsers(Context c, String url, String meetId, String pageIndex, String pageSize, JsonCallback<JsonWatchUser> cb) {
		// Paged list by meetid, finished with post.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("page_index", pageIndex);
		param.put("page_size", pageSize);
		return create(url, param, c).post(cb);
	}
	
	public static ApiRequest listMeetingExperts(Context c, String url, String meetId, String pageIndex, String pageSize, JsonCallback<JsonExpertList> cb) {
		// Same three keys as listWatchUsers, but finished with get and typed as an expert list.
		ParamsMap param = new ParamsMap();
		param.put("meetid", meetId);
		param.put("page_index", pageIndex);
		param.put("page_size", pageSize);
		return create(url, param, c).get(cb);
	}



    public static ApiRequest thirdPartyLogin(Context context, String url, String mobile, String thrAccount, String thrName, int thrType, String phoneCode, String headPortrait, String password, String invitationcode,JsonCallback<JsonUserInfo> callback) {
        // Keys are sent exactly as written, including Thr_account with a capital T and
        // headprotrait. thr_type is the only int. The reply is a JsonUserInfo, like registerUser.
        ParamsMap paramMap = new ParamsMap();
        paramMap.put("mobile", mobile);
        paramMap.put("Thr_account", thrAccount);
        paramMap.put("thr_name", thrName);
        paramMap.put("thr_type", thrType);
        paramMap.put("phone_code", phoneCode);
        paramMap.put("headprotrait", headPortrait);
        paramMap.put("password", password);
        paramMap.put("invitationcode", invitationcode);
        return create(url, paramMap, context).post(callback);
    }
	
	public static ApiRequest listPostComments(Context context, String url, String postId, String pageIndex, String pageSize, JsonCallback<JsonCircleCommentData> cb){
		// Paged comments for one post by postid, finished with get.
		ParamsMap param = new ParamsMap();
		param.put("postid", postId);
		param.put("page_index", pageIndex);
		param.put("page_size", pageSize);
		return create(url, param, context).get(cb);
	}
	
	public static ApiRequest replyPost(Context context, String url, String postId, String userId, String content, JsonCallback<BaseResult> cb){
		// The reply text goes under contents, not the content key used by postComment.
		ParamsMap param = new ParamsMap();
		param.put("userid", userId);
		param.put("postid", postId);
		param.put("contents", content);
		return create(url, param, context).post(cb);
	}

    public static ApiRequest requestObject(Context context, String url, String path, String name, JsonCallback<Object> callback) {
        // Passes path and name to the create overload that takes them, instead of a ParamsMap. It
        // finishes with download, and the callback is typed Object.
        return create(url, context, path, name).download(callback);
    }

	public static ApiRequest listLiteratureByMap(Context context, String url, ParamsMap params, JsonCallback<JsonLiteratureList> cb) {
		return create(url, params, context).post(cb);
	}
	
	
	public static ApiRequest createWechatPrepay(Context context, String url, String ip, String orderid, JsonCallback<PrePay> callback) {
        // This create overload takes context before the map, the reverse of the other methods, so
        // swapping the two arguments selects a different overload. The URL is also passed a second
        // time to execute.
        ParamsMap paramMap = new ParamsMap();
        paramMap.put("ip", ip);
		paramMap.put("orderid", orderid);
        return create(url, context, paramMap).execute(callback, url);
    }

    public static ApiRequest createUnionPay(Context context, String url, String orderid, JsonCallback<JsonUnionPayData> cb)  {
		// Same create and execute pattern as createWechatPrepay, sending only orderid.
		ParamsMap paramMap = new ParamsMap();
		paramMap.put("orderid", orderid);
        return create(url, context, paramMap).execute(cb, url);
    }

	public static ApiRequest getLaunchPage(Context context, String url, ParamsMap params, JsonCallback<JsonLaunchPageData> cb) {
		// Pass-through get typed as JsonLaunchPageData, with no CacheType, unlike the first three
		// methods.
		return create(url, params, context).get(cb);
	}
}
