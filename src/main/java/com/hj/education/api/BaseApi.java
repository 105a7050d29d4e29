/*
 * Declares, as a Retrofit 1 interface, the HTTP calls the app makes for accounts, schools and
 * classes, homework, growth records, class feeds, notices, shop orders, payments, activities,
 * scores and health records, plus fixed host constants and two settings. Retrofit turns each
 * method into one request. The annotations set the verb and the relative path. @Query values go
 * into the URL, @Field values into a form body, and @Part values into a multipart body. The reply
 * goes to the DataCallBack passed last, read as the model named in its type argument. Many paths
 * are shared by several methods, which differ only in the query or field keys they send.
 */
package com.hj.education.api;

import com.selvevex.home.BJCZHomeNoticeModel;
import com.selvevex.home.edu_service.CategoryModel;
import com.selvevex.home.edu_service.WindowProductModel;
import com.selvevex.home.xjz.huo_dong_common.ClassNameModel;
import com.selvevex.home.xjz.huo_dong_hui_gu.HuoDongHuiGuModel;
import com.selvevex.home.xjz.huo_dong_zui_xin.ZuiXinHuoDongModel;
import com.selvevex.home.xjz.lai_gao_jing_xuan.LaiGaoJingXuanModel;
import com.hj.education.callback.DataCallBack;
import com.hj.education.model.AddressModel;
import com.hj.education.model.AlipayModel;
import com.hj.education.model.AppNewTagModel;
import com.hj.education.model.AreaModel;
import com.hj.education.model.BanJiInfo;
import com.hj.education.model.BannerModel20160602;
import com.hj.education.model.CityModel;
import com.hj.education.model.ClazzContactModel;
import com.hj.education.model.ClazzModel;
import com.hj.education.model.CreateOrderResultModel;
import com.hj.education.model.CurriculumModel;
import com.hj.education.model.CurriculumTimeModel;
import com.hj.education.model.DataModel;
import com.hj.education.model.DirectMessageModel;
import com.hj.education.model.DistrictModel;
import com.hj.education.model.DynamicCommitModel;
import com.hj.education.model.DynamicListModel;
import com.hj.education.model.DynamicModel;
import com.hj.education.model.FitNessModel;
import com.hj.education.model.FitNessRecordModel;
import com.hj.education.model.FootPrintModel;
import com.hj.education.model.FootPrintModelOld;
import com.hj.education.model.FootPrintTopTypeModel;
import com.hj.education.model.FootPrintTypeFilterSubModel;
import com.hj.education.model.FootPrintTypePublishSubModel;
import com.hj.education.model.GradeModel;
import com.hj.education.model.HolidayModel;
import com.hj.education.model.HomePageActivty;
import com.hj.education.model.HomeworkDetailModel;
import com.hj.education.model.HomeworkModel;
import com.hj.education.model.HomeworkModelOld;
import com.hj.education.model.HomeworkModelOneDay;
import com.hj.education.model.InvoiceTypeModel;
import com.hj.education.model.LoginModel;
import com.hj.education.model.MessageDetailModel;
import com.hj.education.model.NewsDetailModel;
import com.hj.education.model.NewsModel;
import com.hj.education.model.NewsTypeModel;
import com.hj.education.model.OrderModel;
import com.hj.education.model.ProblemDetailModel;
import com.hj.education.model.ProblemModel;
import com.hj.education.model.ProductDetailModel;
import com.hj.education.model.ProductModel;
import com.hj.education.model.ProvinceModel;
import com.hj.education.model.RecommendCodeModel;
import com.hj.education.model.SchoolModel;
import com.hj.education.model.ScoreModel;
import com.hj.education.model.ScorePieChartModel;
import com.hj.education.model.StudentModel;
import com.hj.education.model.SubjectModel;
import com.hj.education.model.TokenModel;
import com.hj.education.model.UserAreaModel;
import com.hj.education.model.UserModel;
import com.hj.education.model.VideoDetailModel;
import com.hj.education.model.VideoModel;
import com.hj.education.model.VideoTypeModel;
import com.hj.education.model.VipModuleModel;
import com.hj.education.model.WeiXinPayModel;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Retrofit builds an implementation of this interface at runtime. Every method returns void and
 * ends in a callback, so each call returns at once and its result or failure arrives later through
 * that callback. Overloaded names such as getContactList or register are allowed because each Java
 * method is mapped on its own.
 */
public interface BaseApi {

    /**
     * The three update-descriptor constants hold the same value, so choosing one name over another
     * does not change the address used. Interface fields are public static final whether or not
     * the modifiers are written.
     */
    public static final String BASE_UPDATE_URL = "http://portal.example/update/update_mall.xml";
    public static final String DEBUG_UPDATE_URL = "http://portal.example/update/update_mall.xml";
    public static final String RELEASE_UPDATE_URL = "http://portal.example/update/update_mall.xml";

    /**
     * The release, debug and default API host constants are equal. The annotation paths below all
     * start with a slash and are appended to whichever endpoint the adapter is built with.
     */
    public static final String RELEASE_BASE_URL_HN = "http://api.example:8090";
    public static final String DEBUG_BASE_URL = "http://api.example:8090";
    public static final String BASE_URL = "http://api.example:8090";
    /**
     * The image host constants are distinct from the API host, and no request method here refers
     * to them. Image references travel only as plain strings in fields such as images, picadd and
     * icon.
     */
    public static final String RELEASE_IMG_URL_HN = "http://img.example";
    public static final String BASE_IMG_URL = "http://img.example";

    public static final String DEBUG_IMG_URL = "http://img.example";
    /**
     * This is a constant boolean, so its value is inlined into every class that reads it. Flipping
     * it means rebuilding those classes, not just this one.
     */
    public static final boolean DEBUG = true;//是否是debug模式

    /**
     * This is a number of seconds: 60 × 60 × 24 × 30 = 2,592,000. An int can hold windows up to
     * about 24,855 days before overflowing.
     */
    public static final int MaxStale = 60 * 60 * 24 * 30;//离线30天


    @Multipart
    @POST("/UploadAPI/")
    public void uploadImage(@Part("access_token") String token,
                            @Part("extension") String extension,
                            @Part("media") TypedFile file,
                            DataCallBack<DataModel> callback);//图片上传

    @FormUrlEncoded
    @POST("/api/FeedBack/")
    public void feedback(@Field("access_token") String token,
                         @Field("feedback") String content,
                         @Field("type") String type,
                         @Field("image") String image,
                         DataCallBack<DataModel> callback);//意见反馈

    /**
     * Read calls like this put access_token in the query string, so it appears in the request URL
     * rather than in a body.
     */
    @GET("/api/Vip/")
    public void getVip(@Query("access_token") String token,
                       DataCallBack<DataModel> callback);//积分状态

    @GET("/api/Holiday/")
    public void getHoliday(@Query("access_token") String token,
                           DataCallBack<HolidayModel> callback);//获取当天是否是节假日

    @GET("/api/AboutUs/")
    public void getAboutUsInfo(@Query("access_token") String token,
                               DataCallBack<DataModel> callback);//关于我们

    /**
     * Queries are appended in parameter order. For example, type 0, pageSize 20, page 1 and a null
     * zxType give /api/NoticeList/?access_token=…&type=0&pagesize=20&page=1, because Retrofit
     * skips null query values. The int parameters are always present.
     */
    @GET("/api/NoticeList/")
    public void getNoticeList(@Query("access_token") String token,
                              @Query("type") int type,//0爱心通知、1活动详情、2家校通讯、3学校活动、4在线教育
                              @Query("pagesize") int pageSize,
                              @Query("page") int page,
                              @Query("zxtype") String zxType,//1=成长、2=用药、3=健康
                              DataCallBack<NewsModel> callback);//获取通知列表

    @GET("/api/NoticeDetail/")
    public void getNoticeDetail(@Query("access_token") String token,
                                @Query("noticeId") int noticeId,
                                DataCallBack<NewsDetailModel> callback);//获取通知详情


    /**
     * Two overloads share this path. This one pages with pageindex; the next asks for a single
     * date. They read the reply as different models (HomeworkModel versus HomeworkModelOneDay), so
     * picking an overload also decides how the body is parsed.
     */
    @GET("/api/HomeworkList/")
    public void getHomeworkList(@Query("access_token") String token,
                                @Query("pageindex") int pageIndex,
                                @Query("bjid") String bjid,
                                DataCallBack<HomeworkModel> callback);

    /**
     * date is sent exactly as the caller formats it. If it is null, the key is dropped and only
     * access_token and bjid remain in the URL.
     */
    @GET("/api/HomeworkList/")
    public void getHomeworkList(@Query("access_token") String token,
                                @Query("date") String date,
                                @Query("bjid") String bjid,
                                DataCallBack<HomeworkModelOneDay> callback);//获取作业列表

    /**
     * Deleting is a GET to /api/Homework/ with xxid in the query, while publishing posts a form to
     * the same path. Only the verb and the keys tell the two apart on the wire.
     */
    @GET("/api/Homework/")
    public void deleteHomework(@Query("access_token") String token,
                               @Query("xxid") int homeworkId,
                               DataCallBack<DataModel> callback);


    /**
     * Both publishHomework overloads post to the same path, and this one adds zytp and kemu. Null
     * fields are skipped, so passing null for both here produces the same body as the shorter
     * overload.
     */
    @FormUrlEncoded
    @POST("/api/Homework/")
    public void publishHomework(@Field("access_token") String token,
                                @Field("content") String content,//作业内容
                                @Field("fbsj") String time,
                                @Field("bjid") String bjid,
                                @Field("zytp") String zytp,
                                @Field("kemu") String kemu,
                                DataCallBack<DataModel> callback);


    @FormUrlEncoded
    @POST("/api/Homework/")
    public void publishHomework(@Field("access_token") String token,
                                @Field("content") String content,//作业内容
                                @Field("fbsj") String time,
                                @Field("bjid") String bjid,
                                DataCallBack<DataModel> callback);

    /**
     * /api/EduOnlineList/ is shared by six calls: subject options, old homework list, grade list
     * by XSID, video types, video list and problem list. They differ only in which query keys they
     * send and in the model their callback names.
     */
    @GET("/api/EduOnlineList/")
    public void getSubjectList(@Query("access_token") String token,
                               @Query("ceci") String Term,
                               DataCallBack<SubjectModel> callback);//作业->学科、学期选项

    /**
     * This call pages with pagesize and page, not pageindex as in getHomeworkList. Keys are
     * case-sensitive on the wire and are sent exactly as annotated.
     */
    @GET("/api/EduOnlineList/")
    public void getHomeworkListOld(@Query("access_token") String token,
                                   @Query("pagesize") int pageSize,
                                   @Query("page") int page,
                                   @Query("bjid") String bjid,
                                   @Query("pushtime") String time,
                                   DataCallBack<HomeworkModelOld> callback);

    /**
     * Besides /UploadAPI/, this is the only path outside /api/, and it needs no token: the phone
     * number is sent under the key username.
     */
    @GET("/appdns/ApiRoute/getUserArea.do")
    public void getUserArea(@Query("username") String phone,
                            DataCallBack<UserAreaModel> callback);//根据手机号获取地区

    /**
     * /api/EduOnlineDetail/ with the same infoId key also serves getProblemDetail and
     * getVideoDetail. Only the callback model differs, so the same id can be read into three
     * different models.
     */
    @GET("/api/EduOnlineDetail/")
    public void getHomeworkDetail(@Query("access_token") String token,
                                  @Query("infoId") int articleId,
                                  DataCallBack<HomeworkDetailModel> callback);//获取作业详情

    /**
     * The V2 form posts to the controller root, and publishFootPrintV3 posts to its AddCZ action
     * with the same fields plus typename. type is an int and is always sent, while null strings
     * such as picadd are left out.
     */
    @FormUrlEncoded
    @POST("/api/ChengZhangV2/")
    public void publishFootPrintV2(@Field("access_token") String token,
                                   @Field("xjid") String Xjid,
                                   @Field("xxid") String Xxid,
                                   @Field("title") String title,
                                   @Field("content") String content,
                                   @Field("picadd") String picadd,
                                   @Field("type") int type,
                                   DataCallBack<DataModel> callback);//发布成长(老)


    @FormUrlEncoded
    @POST("/api/ChengZhangV2/AddCZ")
    public void publishFootPrintV3(@Field("access_token") String token,
                                   @Field("xjid") String Xjid,
                                   @Field("xxid") String Xxid,
                                   @Field("title") String title,
                                   @Field("content") String content,
                                   @Field("picadd") String picadd,
                                   @Field("type") int type,
                                   @Field("typename") String typeName,
                                   DataCallBack<DataModel> callback);


    /**
     * The three ChengZhangType calls supply growth categories. Top types and publish subtypes need
     * only the token; filter subtypes are requested per xjid.
     */
    @GET("/api/ChengZhangType/GetTopType/")
    public void GetTopType(@Query("access_token") String token,
                           DataCallBack<FootPrintTopTypeModel> callback);//获取发布成长可选的顶级分类

    @GET("/api/ChengZhangType/GetPublishSubType/")
    public void GetPublishSubType(@Query("access_token") String token,
                                  DataCallBack<FootPrintTypePublishSubModel> callback);//获取发布成长可选的子分类


    @GET("/api/ChengZhangType/GetFilterSubType/")
    public void GetFilterSubType(@Query("access_token") String token,
                                 @Query("xjid") String xjid,
                                 DataCallBack<FootPrintTypeFilterSubModel> callback);//获取成长筛选子分类


    /**
     * /api/ChengZhang/ is read three ways, told apart only by key set: xsid with type_name and
     * pageSize here, XXID in getFootPrintReplyList, and XSID in getFootPrintListOld. A null
     * TypeName drops type_name from the query.
     */
    @GET("/api/ChengZhang/")
    public void getFootPrintList(@Query("access_token") String token,
                                 @Query("xsid") String Xsid,
                                 @Query("type_name") String TypeName,
                                 @Query("pageSize") int pageSize,
                                 @Query("page") int page,
                                 DataCallBack<FootPrintModel> callback);//获取成长记录



    /**
     * The Java parameter is named XSID, but the key sent is XXID. Only the annotation value
     * reaches the server.
     */
    @GET("/api/ChengZhang/")
    public void getFootPrintReplyList(@Query("access_token") String token,
                                      @Query("XXID") String XSID,
                                      @Query("pageSize") int pageSize,
                                      @Query("page") int page,
                                      DataCallBack<FootPrintModel> callback);//获取成长回复/点评记录

    /**
     * /api/BaseInfo/ serves lookups keyed by one query each: qyid for schools, dwid for grades,
     * njid for classes, and none for getAreaList. Passing a null districtId here drops qyid and
     * sends the same URL as getAreaList, though the reply is still read as SchoolModel.
     */
    @GET("/api/BaseInfo/")
    public void getSchoolList(@Query("qyid") String districtId,
                              DataCallBack<SchoolModel> callback);

    /**
     * Both schedule calls use upper-case BJID, while homework, feed and contact calls use
     * lower-case bjid. Keys are sent as written.
     */
    @GET("/api/ClassScheduleTime/")
    public void getClazzScheduleTimeList(@Query("access_token") String token,
                                         @Query("BJID") String bjId,
                                         DataCallBack<CurriculumTimeModel> callback);//获取上课时间段

    @GET("/api/ClassSchedule/")
    public void getClazzScheduleList(@Query("access_token") String token,
                                     @Query("BJID") String bjId,
                                     DataCallBack<CurriculumModel> callback);//获取班级课程


    /**
     * The three calls share /api/AreaInfo/. No query reads into ProvinceModel, provinceid into
     * CityModel, and cityid into DistrictModel. A null id drops its key, which makes the URL
     * identical to this province request.
     */
    @GET("/api/AreaInfo/")
    public void getProvinceList(DataCallBack<ProvinceModel> callback);//获取省列表

    @GET("/api/AreaInfo/")
    public void getCityList(@Query("provinceid") String provinceId,
                            DataCallBack<CityModel> callback);//获取市列表


    @GET("/api/AreaInfo/")
    public void getDistrictList(@Query("cityid") String cityId,
                                DataCallBack<DistrictModel> callback);//获取区列表


    /**
     * The other getGradeList overload takes a token and XSID and goes to /api/EduOnlineList/. The
     * two differ in both path and arguments, not just in keys.
     */
    @GET("/api/BaseInfo/")
    public void getGradeList(@Query("dwid") String dwid,
                             DataCallBack<GradeModel> callback);//获取年级列表

    @GET("/api/BaseInfo/")
    public void getClazzList(@Query("njid") String njId,
                             DataCallBack<ClazzModel> callback);//获取班级列表

    /**
     * Three overloads reach /api/Contacts/: by int status, by String bjid, or with the token
     * alone. Java picks one by argument types, so getContactList(token, 1, cb) sends status=1
     * while getContactList(token, "1", cb) sends bjid=1.
     */
    @GET("/api/Contacts/")
    public void getContactList(@Query("access_token") String token,
                               @Query("status") int status,
                               DataCallBack<ClazzContactModel> callback);//获取班级通讯录

    @GET("/api/Contacts/")
    public void getContactList(@Query("access_token") String token,
                               @Query("bjid") String bjid,
                               DataCallBack<ClazzContactModel> callback);//获取班级通讯录


    @GET("/api/Contacts/")
    public void getContactList(@Query("access_token") String token,
                               DataCallBack<ClazzContactModel> callback);//获取通讯录


    @GET("/api/BaseInfo/")
    public void getAreaList(DataCallBack<AreaModel> callback);//获取基础信息

    @GET("/api/User/SendValidateCode/")
    public void getVerifyCode(@Query("username") String userName,
                              DataCallBack<DataModel> callback);//获取登录验证码

    /**
     * The new password and the code travel as form fields in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/api/User/ChangePasswordWithValidate")
    public void getForgetPassword(@Field("code") String code,
                                  @Field("username") String phone,
                                  @Field("password") String newPwd,
                                  DataCallBack<DataModel> callback);//忘记密码

    @GET("/api/EduOnlineList/")
    public void getGradeList(@Query("access_token") String token,
                             @Query("XSID") String XSID,
                             DataCallBack<GradeModel> callback);//获取年级列表

    /**
     * This uses the same path as getNoticeList but sends only the token, and the reply is read as
     * NewsTypeModel instead of NewsModel.
     */
    @GET("/api/NoticeList/")
    public void getNoticeTypeList(@Query("access_token") String token,
                                  DataCallBack<NewsTypeModel> callback);//获取通知分类

    @GET("/api/ChengZhang/")
    public void getFootPrintListOld(@Query("access_token") String token,
                                    @Query("XSID") String XSID,
                                    @Query("pageSize") int pageSize,
                                    @Query("page") int page,
                                    DataCallBack<FootPrintModelOld> callback);

    /**
     * /api/ClassZoneDynamic/ is read three ways: paged by bjid here, one item by ID in
     * getDynamicById, and token-only in getHomeDynamicList. publishDynamic posts a form to the
     * same path.
     */
    @GET("/api/ClassZoneDynamic/")
    public void getDynamicList(@Query("access_token") String token,
                               @Query("bjid") String bjid,
                               @Query("pageSize") int pageSize,
                               @Query("page") int page,
                               DataCallBack<DynamicListModel> callback);//获取班圈列表

    /**
     * Album pages are read into DynamicListModel, the same model as the class feed list.
     */
    @GET("/api/StudentAlbums/")
    public void getPhotoList(@Query("access_token") String token,
                             @Query("uid") String uid,
                             @Query("pageSize") int pageSize,
                             @Query("page") int page,
                             DataCallBack<DynamicListModel> callback);//获取孩子相册

    @GET("/api/ClassZoneDynamic/")
    public void getDynamicById(@Query("access_token") String token,
                               @Query("ID") String id,
                               DataCallBack<DynamicModel> callback);//根据id获取班圈信息

    /**
     * images is a single form field, so any number of pictures is sent as one string. A null
     * images or content is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/ClassZoneDynamic/")//发布班圈
    public void publishDynamic(@Field("access_token") String token,
                               @Field("bjid") String bjId,
                               @Field("images") String images,
                               @Field("content") String content,
                               @Field("dwid") String dwid,
                               @Field("njid") String njid,
                               DataCallBack<DynamicCommitModel> callback);


    /**
     * device_type is a primitive int and always present. A null push_token drops that key, leaving
     * access_token and device_type.
     */
    @FormUrlEncoded
    @POST("/api/PushToken/")
    public void bindingPushToken(@Field("access_token") String token,
                                 @Field("push_token") String push_token,
                                 @Field("device_type") int device_type,
                                 DataCallBack<DataModel> callback);//绑定token


    /**
     * Praising posts a form to ClassZoneDynamicLike. Cancelling sends a DELETE to the same path
     * with dynamicId in the query instead, since that DELETE carries no body.
     */
    @FormUrlEncoded
    @POST("/api/ClassZoneDynamicLike/")//点赞动态
    public void praiseDynamic(@Field("access_token") String token,
                              @Field("dynamicId") int dynamicId,
                              DataCallBack<DynamicCommitModel> callback);

    @DELETE("/api/ClassZoneDynamicLike/")//取消点赞
    public void cancelPraiseDynamic(@Query("access_token") String token,
                                    @Query("dynamicId") int dynamicId,
                                    DataCallBack<DataModel> callback);


    @POST("/api/ClassZone/")//删除动态
    public void deleteDynamic(@Query("access_token") String token,
                              @Query("dynamicId") int dynamicId,
                              DataCallBack<DataModel> callback);

    /**
     * dynamicId and toyhid are primitive ints, so both are always in the form. Only a null content
     * can be dropped.
     */
    @FormUrlEncoded
    @POST("/api/ClassZoneDynamicReply/")//回复动态
    public void evaluationDynamic(@Field("access_token") String token,
                                  @Field("dynamicId") int dynamicId,
                                  @Field("content") String content,
                                  @Field("toyhid") int toyhid,
                                  DataCallBack<DynamicCommitModel> callback);

    /**
     * This uses the same path as evaluationDynamic, but replyid travels in the query with no form
     * body. On the wire, that difference in encoding and keys is what separates deleting from
     * replying.
     */
    @POST("/api/ClassZoneDynamicReply/")//删除回复,点评
    void deleteReply(@Query("access_token") String token,
                     @Query("replyid") int replyid,
                     DataCallBack<DataModel> callback);


    /**
     * There are two getAddressList overloads: token with code, or token alone. A null code gives
     * the same URL as the token-only overload.
     */
    @GET("/api/ShipAddress/")
    public void getAddressList(@Query("access_token") String token,
                               @Query("code") String code,
                               DataCallBack<AddressModel> callback);//获取地址列表

    /**
     * isDefault is a String, so the caller chooses the exact literal sent. Adding posts to
     * AddShipAddress, while modifyAddress posts to the ShipAddress read path with an extra id
     * field.
     */
    @FormUrlEncoded
    @POST("/api/AddShipAddress/")
    public void addAddress(@Field("access_token") String token,
                           @Field("code") String code,
                           @Field("member_id") String userId,
                           @Field("contact") String contact,
                           @Field("tel") String tel,
                           @Field("province") String province,
                           @Field("city") String city,
                           @Field("district") String district,
                           @Field("address") String address,
                           @Field("zipcode") String zipCode,
                           @Field("is_default") String isDefault,
                           DataCallBack<AddressModel> callback);//新增地址


    @GET("/api/ShipAddress/")
    public void getAddressList(@Query("access_token") String token,
                               DataCallBack<AddressModel> callback);//获取地址列表

    @FormUrlEncoded
    @POST("/api/ShipAddress/")
    public void modifyAddress(@Field("access_token") String token,
                              @Field("code") String code,
                              @Field("id") String addressId,
                              @Field("member_id") String userId,
                              @Field("contact") String contact,
                              @Field("tel") String tel,
                              @Field("province") String province,
                              @Field("city") String city,
                              @Field("district") String district,
                              @Field("address") String address,
                              @Field("zipcode") String zipCode,
                              @Field("is_default") String isDefault,
                              DataCallBack<AddressModel> callback);//修改地址

    /**
     * This is another POST with query-only parameters, so member_id and addressId appear in the
     * URL.
     */
    @POST("/api/DelShipAddress/")
    public void deleteAddress(@Query("access_token") String token,
                              @Query("code") String code,
                              @Query("member_id") String userId,
                              @Query("id") String addressId,
                              DataCallBack<DataModel> callback);//删除地址


    @GET("/api/EcProduct/GetRecommandProductList/")
    public void getRecommandProductList(@Query("page") int page,
                                        @Query("pagesize") int pageSize,
                                        DataCallBack<ProductModel> callback);//获取推荐商品列表

    /**
     * Prices are strings (rec_amount, amount), so a value such as 12.50 is sent exactly as
     * formatted, with no float rounding. member_id and num are ints and always present.
     */
    @FormUrlEncoded
    @POST("/api/Order/")
    public void addOrder(@Field("access_token") String token,
                         @Field("code") String code,
                         @Field("order_num") String orderNo,
                         @Field("product_id") String prodId,
                         @Field("member_id") int userId,
                         @Field("contact") String linkman,
                         @Field("tel") String tel,
                         @Field("address") String address,
                         @Field("zip_code") String zipCode,
                         @Field("rec_amount") String price,
                         @Field("amount") String sumAmount,
                         @Field("num") int num,
                         @Field("note") String note,
                         DataCallBack<DataModel> callback);//提交订单

    /**
     * Unlike addOrder, member_id is a String here and the reply is read as OrderModel. titletype,
     * title and invoicetype may be null, in which case they are left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/Order/PostAddOrder")
    public void createOrder(@Field("access_token") String token,
                            @Field("code") String code,
                            @Field("product_id") String product_id,
                            @Field("member_id") String member_id,
                            @Field("contact") String contact,
                            @Field("tel") String tel,
                            @Field("address") String address,
                            @Field("zipcode") String zipcode,
                            @Field("num") int num,
                            @Field("note") String note,
                            @Field("titletype") String titletype,
                            @Field("title") String title,
                            @Field("invoicetype") String invoicetype,
                            DataCallBack<OrderModel> callback);


    /**
     * data is one form field holding every order in the batch, so the whole batch is whatever
     * string the caller builds. The reply is read as CreateOrderResultModel.
     */
    @FormUrlEncoded
    @POST("/api/Order/PostBatchOrder/")
    public void createOrders(@Field("access_token") String token,
                             @Field("member_id") String member_id,
                             @Field("code") String code,
                             @Field("data") String data,
                             DataCallBack<CreateOrderResultModel> callback);//批量创建订单

    @FormUrlEncoded
    @POST("/api/SetOrder/")
    public void modifyOrderStatus(@Field("access_token") String token,
                                  @Field("code") String code,
                                  @Field("order_num") String orderNo,
                                  @Field("status") String status,
                                  DataCallBack<DataModel> callback);//修改订单状态


    /**
     * getOrderInfo and getOrderList both read /api/Order/ into OrderModel. order_num picks one
     * order, while status with paging lists many. A null order_num leaves only access_token and
     * code.
     */
    @GET("/api/Order/")
    public void getOrderInfo(@Query("access_token") String token,
                             @Query("code") String code,//0(默认) 、2为所有带code的订单，1 为所有不带code的订单 3、自定义code
                             @Query("order_num") String order_num,
                             DataCallBack<OrderModel> callback);//获取订单详情


    @GET("/api/Order/")
    public void getOrderList(@Query("access_token") String token,
                             @Query("code") String code,//0(默认) 、2为所有带code的订单，1 为所有不带code的订单 3、自定义code
                             @Query("status") String status,
                             @Query("pageSize") int pageSize,
                             @Query("page") int page,
                             DataCallBack<OrderModel> callback);//获取订单列表


    @GET("/api/Product/")
    public void getProductInfo(@Query("access_token") String token,
                               @Query("id") String id,
                               DataCallBack<ProductDetailModel> callback);//获取商品详情


    @GET("/api/EcProduct/Filter/")
    public void getFilterProductList(@Query("grade") String grade,
                                     @Query("typeid") String typeid,
                                     @Query("page") int page,
                                     @Query("pagesize") int pageSize,
                                     DataCallBack<ProductModel> callback);//过滤商品


    /**
     * second is a long, so values above the int limit of 2,147,483,647 are still sent intact.
     */
    @GET("/api/AppNewTag/")
    public void getAppNewTag(@Query("access_token") String token,
                             @Query("second") long second,
                             DataCallBack<AppNewTagModel> callback);//获取小红点


    /**
     * These three checks need no token. Each sends one or two values and reads back a generic
     * DataModel.
     */
    @GET("/api/Xjz/IsPhoneBinded/")
    public void getVerifyUserBindPhone(@Query("phone") String phone,
                                       DataCallBack<DataModel> callback);

    @GET("/api/User/ValidateUsername/")
    public void getVerifyUserName(@Query("username") String userName,
                                  DataCallBack<DataModel> callback);//判断用户名是否存在

    @GET("/api/User/ValidateUserCode/")
    public void getValidateUserCode(@Query("code") String code,
                                    @Query("username") String username,
                                    DataCallBack<DataModel> callback);//验证邀请码是否有效

    /**
     * Four login variants (Token, User/Login, User/LoginByEduPlus, Xjz/Login) post the same four
     * fields and all read into LoginModel. Only the path differs, so switching login kind means
     * switching method, not arguments.
     */
    @FormUrlEncoded
    @POST("/api/Token/")
    public void login(@Field("registerId") String regId,
                      @Field("username") String username,
                      @Field("password") String password,
                      @Field("deviceType") String deviceType,
                      DataCallBack<LoginModel> callback);//登录 TOKEN_URL


    @FormUrlEncoded
    @POST("/api/User/Login/")
    public void loginNormal(@Field("registerId") String regId,
                            @Field("username") String username,
                            @Field("password") String password,
                            @Field("deviceType") String deviceType,
                            DataCallBack<LoginModel> callback);//登录 TOKEN_URL


    /**
     * Local products require a token, while getFilterProductList and getRecommandProductList send
     * none. All three read into ProductModel.
     */
    @GET("/api/EcProduct/Local/")
    public void getLocalProductList(@Query("access_token") String token,
                                    @Query("typeid") String typeid,
                                    @Query("page") int page,
                                    @Query("pagesize") int pageSize,
                                    DataCallBack<ProductModel> callback);//获取本地商品

    @FormUrlEncoded
    @POST("/api/User/LoginByEduPlus/")
    public void loginEdu(@Field("registerId") String regId,
                         @Field("username") String username,
                         @Field("password") String password,
                         @Field("deviceType") String deviceType,
                         DataCallBack<LoginModel> callback);//登录 TOKEN_URL

    @FormUrlEncoded
    @POST("/api/Xjz/Login/")
    public void loginXJZ(@Field("registerId") String regId,
                         @Field("username") String username,
                         @Field("password") String password,
                         @Field("deviceType") String deviceType,
                         DataCallBack<LoginModel> callback);

    @FormUrlEncoded
    @POST("/api/Xjz/BindPhone/")
    public void bindPhone(@Field("access_token") String token,
                          @Field("code") String code,//验证码
                          @Field("phone") String phone,//手机号
                          DataCallBack<DataModel> callback);//绑定手机号


    /**
     * This posts the current token as a form field. It is the only call whose reply is read as
     * TokenModel.
     */
    @FormUrlEncoded
    @POST("/api/RefreshToken/")
    public void refreshToken(@Field("access_token") String token,
                             DataCallBack<TokenModel> callback);//刷新token

    /**
     * The two register overloads go to different paths. This one posts username, password and code
     * to /api/User/Register/. The other sends the password under pwd, plus qyid, dwid, njid, bjid
     * and xsxm, to /api/Register/.
     */
    @FormUrlEncoded
    @POST("/api/User/Register/")
    public void register(@Field("username") String username,
                         @Field("password") String password,
                         @Field("code") String code,
                         DataCallBack<DataModel> callback);//新增用户 TOKEN_URL


    @FormUrlEncoded
    @POST("/api/Register/")
    public void register(@Field("username") String username,
                         @Field("pwd") String password,
                         @Field("qyid") String qyid,
                         @Field("dwid") String dwid,
                         @Field("njid") String njid,
                         @Field("bjid") String bjid,
                         @Field("xsxm") String xsxm,
                         DataCallBack<DataModel> callback);//注册按钮

    @GET("/api/MyInfo/")
    public void getUserInfo(@Query("access_token") String token,
                            DataCallBack<UserModel> callback);//获取个人信息  TOKEN_URL


    @GET("/api/Product/GetProductType")
    public void getCategoryList(@Query("access_token") String token,
                                DataCallBack<CategoryModel> callback);//分类

    @FormUrlEncoded
    @POST("/api/UserSchoolCode/SetCode/")
    public void setSchoolCode(@Field("access_token") String token,
                              @Field("school_code") String schoolCode,
                              DataCallBack<DataModel> callback);//设置孩子学号


    /**
     * modifyName, modifySchoolRollId and modifySex all POST to /api/User/ with the token and one
     * query key. The key (name, studentId or sex) is the only difference between them, and the new
     * value appears URL-encoded in the request line.
     */
    @POST("/api/User/")
    public void modifyName(@Query("access_token") String token,
                           @Query("name") String name,
                           DataCallBack<DataModel> callback);//修改姓名


    @POST("/api/User/")
    public void modifySchoolRollId(@Query("access_token") String token,
                                   @Query("studentId") String rollId,
                                   DataCallBack<DataModel> callback);//修改学号


    @POST("/api/User/")
    public void modifySex(@Query("access_token") String token,
                          @Query("sex") String sex,
                          DataCallBack<DataModel> callback);//修改性别

    /**
     * The old and new passwords go in the body as password1 and password2.
     */
    @FormUrlEncoded
    @POST("/api/Password/")
    public void modifyPassword(@Field("access_token") String token,//修改密码
                               @Field("password1") String oldPassword,
                               @Field("password2") String newPassword,
                               DataCallBack<DataModel> callback);


    /**
     * /api/GradeClassStu/ narrows step by step: token only for grades, NJID for classes, BJID for
     * students. These keys are upper-case, unlike the lower-case njid and bjid used by the
     * BaseInfo calls.
     */
    @GET("/api/GradeClassStu/")
    public void getTeachGradeList(@Query("access_token") String token,
                                  DataCallBack<GradeModel> callback);//获取年级列表(教师端)


    @GET("/api/GradeClassStu/")
    public void getTeachClazzList(@Query("access_token") String token,
                                  @Query("NJID") String njId,
                                  DataCallBack<ClazzModel> callback);//获取班级列表

    @GET("/api/GradeClassStu/")
    public void getTeachStudentList(@Query("access_token") String token,
                                    @Query("BJID") String bjId,
                                    DataCallBack<StudentModel> callback);//获取学生列表

    /**
     * icon is a string, so this call sends only a reference and uploads no image bytes.
     */
    @FormUrlEncoded
    @POST("/api/MyIcon/")
    public void setUserPhoto(@Field("access_token") String token,
                             @Field("icon") String iconPath,
                             DataCallBack<DataModel> callback);//设置头像


    @GET("/api/BanJiInfo/")
    public void getBanJiInfo(@Query("access_token") String token,
                             @Query("bjid") String bjid,
                             DataCallBack<BanJiInfo> callback);//获取班级信息


    /**
     * Adding and deleting post the same relate_code field to sibling paths. Listing pages with
     * pagesize and page, and its Java parameter pageIndex is sent under the key page.
     */
    @FormUrlEncoded
    @POST("/api/UserRelateCode/Delete/")
    public void deleteUserRelateCode(@Field("access_token") String access_token,
                                     @Field("relate_code") String relate_code,
                                     DataCallBack<DataModel> callback);

    @FormUrlEncoded
    @POST("/api/UserRelateCode/Add/")
    public void addUserRelateCode(@Field("access_token") String access_token,
                                  @Field("relate_code") String relate_code,
                                  DataCallBack<DataModel> callback);

    @GET("/api/UserRelateCode/List/")
    public void getUserRelateCode(@Query("access_token") String access_token,
                                  @Query("pagesize") int pageSize,
                                  @Query("page") int pageIndex,
                                  DataCallBack<RecommendCodeModel> callback);

    /**
     * Only order_num, device_info and ip are sent with the token. No amount is part of this
     * request, so the order is identified by order_num alone.
     */
    @FormUrlEncoded
    @POST("/api/WeiXinUnifiedOrder/")
    public void getWeiXinUnifiedOrder(@Field("access_token") String access_token,
                                      @Field("order_num") String order_num,
                                      @Field("device_info") String device_info,
                                      @Field("ip") String ip,
                                      DataCallBack<WeiXinPayModel> callback);

    @GET("/api/InvoiceType/")
    public void getInvoiceTypeList(@Query("access_token") String access_token,
                                   DataCallBack<InvoiceTypeModel> callback);


    @GET("/api/XjzActivity/GetClass/")
    public void getClassName(DataCallBack<ClassNameModel> callback);


    /**
     * Both overloads hit GetHistoryActivity: by type with paging, or by date alone. Both read into
     * HuoDongHuiGuModel, and a null Date sends the bare path.
     */
    @GET("/api/XjzActivity/GetHistoryActivity/")//TYPE=1报名，2签到
    public void getHuoDongHuiGu(@Query("type")int type,
                                @Query("pageindex")int pageIndex,
                                @Query("pagesize")int pageSize,
                                DataCallBack<HuoDongHuiGuModel> callback);

    @GET("/api/XjzActivity/GetHistoryActivity/")//按日期回顾
    public void getHuoDongHuiGu(@Query("date")String Date,
                                DataCallBack<HuoDongHuiGuModel> callback);

    /**
     * GetSignActivity and GetJoinActivity take a token and paging. GetActivity takes no token and
     * filters by type and date. All three read into ZuiXinHuoDongModel.
     */
    @GET("/api/XjzActivity/GetSignActivity/")//最新签到
    public void getSignActivity(@Query("access_token")String token,
                                @Query("pageindex")int pageIndex,
                                @Query("pagesize")int pageSize,
                                DataCallBack<ZuiXinHuoDongModel> callback);//签到

    @GET("/api/XjzActivity/GetActivity/")//最新报名、签到
    public void getZuiXinHuoDong(@Query("type")int type,//1报名，2签到
                                 @Query("date")String date,//最新活动截止日期（为空返回所有最新活动，不为空返回大于此日期的活动）
                                 @Query("pageindex")int pageIndex,
                                 @Query("pagesize")int pageSize,
                                 DataCallBack<ZuiXinHuoDongModel> callback);

    @GET("/api/XjzActivity/GetJoinActivity/")//报名活动，自己的孩子
    public void getJoinActivity(@Query("access_token")String token,
                                @Query("pageindex")int pageIndex,
                                @Query("pagesize")int pageSize,
                                DataCallBack<ZuiXinHuoDongModel> callback);
    
    @GET("/api/XjzArticle/GetArticle/")//加载来稿精选
    public void getLaiGaoJingXuan(@Query("pageindex")int pageIndex,
                                  @Query("pagesize")int pageSize,
                                  DataCallBack<LaiGaoJingXuanModel> callback);

    @GET("/api/XjzNotice/GetNotice/")//获取通知
    public void getNotice(@Query("type")int type,//1=最新通知，2=首页通知
                          DataCallBack<BJCZHomeNoticeModel> callback);

    /**
     * Navigator, top recommendation and the new banner call all read into BannerModel20160602. Of
     * the three, only the banner call sends a type.
     */
    @GET("/api/XjzNavigator/GetNavigator/")
    public void getNavigator(DataCallBack<BannerModel20160602> callback);


    @GET("/api/XjzAdver/GetAdver/")//广告
    public void getAdver(DataCallBack<WindowProductModel> callback);


    @GET("/api/TopRecommand/GetList/")
    public void getTopRecommand(DataCallBack<BannerModel20160602> callback);//获取头部推荐数据

    @GET("/api/Activity/")
    public void getHomePageActivty(@Query("access_token")String token,
                                   DataCallBack<HomePageActivty> modelDataCallBack);//获取首页活动

    @GET("/api/BaseInfo/GetDwmc/")
    public void getSchoolListBySearch(@Query("dwmc") String dwmc,
                                      DataCallBack<SchoolModel> callback);//获取学校列表

    @GET("/api/Banner/GetBannerNew/")
    public void getBannerListNew(@Query("type") int type,
                                 DataCallBack<BannerModel20160602> callback);//获取首页banner


    @GET("/api/EcProduct/SeriesProduct/")
    public void getBannerProductList(@Query("series_id") int series_id,
                                     @Query("page") int page,
                                     @Query("pagesize") int pagesize,
                                     DataCallBack<ProductModel> callback);

    /**
     * isLocal is sent as the text true or false. keyword is URL-encoded, so spaces and non-ASCII
     * text are escaped before being sent.
     */
    @GET("/api/EcProduct/SearchProduct/")
    public void searchProduct(@Query("access_token") String token,
                              @Query("isLocal") boolean isLocal,
                              @Query("keyword") String keyword,
                              @Query("pagesize") int pageSize,
                              @Query("page") int page,
                              DataCallBack<ProductModel> callback);


    /**
     * Listing, reading and sending share /api/PrivateMessage/. type with paging lists a box, ID
     * alone fetches one message, and sendDirectMessage posts a form.
     */
    @GET("/api/PrivateMessage/")
    public void getDirectMessageList(@Query("access_token") String token,
                                     @Query("type") int type,//1收件箱，2发件箱
                                     @Query("pageSize") int pageSize,
                                     @Query("page") int page,
                                     DataCallBack<DirectMessageModel> callback);

    @GET("/api/PrivateMessage/")
    public void readDirectMessage(@Query("access_token") String token,
                                  @Query("ID") String messageId,
                                  DataCallBack<MessageDetailModel> callback);


    /**
     * targetId, clientType and targetType are ints, so all three are always in the body. images is
     * a single string field.
     */
    @FormUrlEncoded
    @POST("/api/PrivateMessage/")
    void sendDirectMessage(@Field("access_token") String token,
                           @Field("targetId") int targetId,
                           @Field("images") String image,
                           @Field("content") String content,
                           @Field("clientType") int clientType,
                           @Field("targetType") int targetType,
                           DataCallBack<DataModel> callback);


    /**
     * Both payment calls are GETs that take order_num. The UnionPay call also sends code and
     * descript and reads a generic DataModel, while the Alipay call reads AlipayModel.
     */
    @GET("/api/Alipay/Prepay/")
    void AliPayBatch(@Query("access_token") String token,
                     @Query("order_num") String order_num,
                     DataCallBack<AlipayModel> callback);//支付宝

    @GET("/api/UnionPay/GetTn/")
    void UnionPayBatch(@Query("access_token") String token,
                       @Query("code") String code,
                       @Query("order_num") String order_num,
                       @Query("descript") String descript,
                       DataCallBack<DataModel> callback);//银联


    /**
     * The score list and the score pie chart share /api/StudentScore/. The list sends page then
     * pageSize, and the pie chart replaces these with ksmc, kmid and kssj.
     */
    @GET("/api/StudentScore/")
    void getStudentScoreList(@Query("access_token") String token,
                             @Query("XSID") String XSID,
                             @Query("page") int page,
                             @Query("pageSize") int pageSize,
                             DataCallBack<ScoreModel> callback);
    
    @GET("/api/EduOnlineList/")
    public void getVideoTypeList(@Query("access_token") String token,
                                 DataCallBack<VideoTypeModel> callback);//视频类型


    @GET("/api/ClassZoneDynamic/")
    public void getHomeDynamicList(@Query("access_token") String token,
                                   DataCallBack<DynamicListModel> callback);

    @GET("/api/VipModule/")
    public void getVipModule(@Query("access_token") String token,
                             DataCallBack<VipModuleModel> callback);//获取会员服务项目说明

    /**
     * V_type carries the video type id as a string. Its Java parameter pageIndex is sent under the
     * key page.
     */
    @GET("/api/EduOnlineList/")//视频列表
    public void getVideoList(@Query("access_token") String token,
                             @Query("pagesize") int pageSize,
                             @Query("page") int pageIndex,
                             @Query("V_type") String typeId,
                             DataCallBack<VideoModel> callback);
    
    @GET("/api/EduOnlineList/")//作业列表
    public void getProblemList(@Query("access_token") String token,
                               @Query("pagesize") int pageSize,
                               @Query("page") int pageIndex,
                               @Query("ceci") String term,
                               @Query("xueke") String subject,
                               DataCallBack<ProblemModel> callback);

    @GET("/api/EduOnlineDetail/")
    public void getProblemDetail(@Query("access_token") String token,
                                 @Query("infoId") int problemId,
                                 DataCallBack<ProblemDetailModel> callback);//作业->作业详情

    @GET("/api/StudentScore/")
    public void getStudentScorePieChart(@Query("access_token") String token,
                                        @Query("XSID") String xsId,
                                        @Query("ksmc") String ksmc,//考试名称
                                        @Query("kmid") String kmid,//科目Id
                                        @Query("kssj") String kssj,//考试时间
                                        DataCallBack<ScorePieChartModel> callback);

    @GET("/api/EduOnlineDetail/")
    public void getVideoDetail(@Query("access_token") String token,
                               @Query("infoId") int problemId,
                               DataCallBack<VideoDetailModel> callback);//在线教育->视频详情


    /**
     * Both health calls use /api/StudentHealth/: upper-case XSID for the list and lower-case xxid
     * for one record. The reply models differ (FitNessRecordModel versus FitNessModel).
     */
    @GET("/api/StudentHealth/")
    public void getFitNessList(@Query("access_token") String token,
                               @Query("XSID") String xsId,
                               DataCallBack<FitNessRecordModel> callback);//健康记录列表


    @GET("/api/StudentHealth/")
    public void getFitNessInfo(@Query("access_token") String token,
                               @Query("xxid") String xxid,
                               DataCallBack<FitNessModel> callback);//健康记录详情


}
