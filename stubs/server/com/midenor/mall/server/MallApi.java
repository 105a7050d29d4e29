/*
 * 替身：商城后台的接口实现（stubs/server），由 MallServer 调用。目录数据来自类路径上的 /mall-data.json；
 * 用户、令牌、验证码、收货地址、订单、推荐码、反馈和上传的图片都只存在内存里。
 * 应答的外壳与 BaseModel 一致：responseCode 为 0 表示成功，9001 账号不存在，9002 令牌失效，
 * 9004 找回密码时手机号不存在，其余失败为 1；responseMessage 为中文；data 里只放模型类读取的字段
 * （数据文件里以 "_" 开头的字段只供筛选，不会发出去；"{server}" 换成本服务器的地址，
 * "{today+8}"、"{today-27}" 载入时换成本服务器今天前后那么多天的日期）。
 */
package com.midenor.mall.server;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MallApi {

	/** 与 DataEncryptionUtil 相同的 3DES 密钥 */
	private static final byte[] KEY = "MidenorMall3DesKey202612".getBytes(StandardCharsets.UTF_8);

	private interface Handler {
		Map<String, Object> handle(Req r) throws Exception;
	}

	/** 一次请求的字段：查询串、表单和 multipart 的文本段合在一起，文件段另放 */
	private static class Req {
		final Map<String, String> fields;
		final Map<String, byte[]> files;

		Req(Map<String, String> fields, Map<String, byte[]> files) {
			this.fields = fields;
			this.files = files;
		}

		String get(String name) {
			String value = fields.get(name);
			return value == null ? "" : value;
		}
	}

	/** 失败的应答：抛出后由 call 转成 responseCode 与 responseMessage */
	private static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	private final String base;
	private final ObjectMapper mapper = new ObjectMapper();
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Object> db;
	private final Map<String, Handler> routes = new HashMap<>();
	private final Map<String, Map<String, Object>> tokens = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	/** 升级信息（version、name、url），测试可改 version */
	public final Map<String, Object> update;
	/** 已发出的验证码：手机号 → 验证码（替代短信，测试从这里读） */
	public final Map<String, String> codes = new HashMap<>();
	/** 上传的图片：文件名 → 内容，由 /img/文件名 返回 */
	final Map<String, byte[]> uploads = new HashMap<>();
	/** 收到的意见反馈，测试从这里读 */
	public final List<Map<String, Object>> feedbacks = new ArrayList<>();

	@SuppressWarnings("unchecked")
	MallApi(String base) throws IOException {
		this.base = base;
		String data = new String(MallApi.class.getResourceAsStream("/mall-data.json").readAllBytes(), StandardCharsets.UTF_8);
		db = mapper.readValue(Pattern.compile("\\{today([+-]\\d+)}").matcher(data)
				.replaceAll(m -> LocalDate.now().plusDays(Long.parseLong(m.group(1))).toString()), LinkedHashMap.class);
		update = (Map<String, Object>) db.get("update");
		db.put("feedbacks", feedbacks);

		// 地区、学校、年级、班级
		on("GET /api/AreaInfo", r -> ok(!r.get("provinceid").isEmpty() ? where("cities", "_province", r.get("provinceid"))
				: !r.get("cityid").isEmpty() ? where("districts", "_city", r.get("cityid")) : where("provinces")));
		on("GET /api/BaseInfo", r -> ok(!r.get("qyid").isEmpty() ? where("schools", "QYID", r.get("qyid"))
				: !r.get("dwid").isEmpty() ? where("grades", "DWID", r.get("dwid"))
				: !r.get("njid").isEmpty() ? where("classes", "NJID", r.get("njid")) : where("areas")));
		on("GET /api/BaseInfo/GetDwmc", r -> ok(filter(where("schools"), s -> text(s, "DWMC").contains(r.get("dwmc")))));

		// 商品
		on("GET /api/Product/GetProductType", r -> {
			user(r);
			return ok(where("categories"));
		});
		on("GET /api/Product", r -> ok(product(r.get("id"))));
		on("GET /api/EcProduct/Filter", r -> ok(page(r, where("products", "_grade", r.get("grade"), "product_type_id", r.get("typeid")))));
		on("GET /api/EcProduct/SeriesProduct", r -> ok(page(r, where("products", "_series", r.get("series_id")))));
		on("GET /api/EcProduct/GetRecommandProductList", r -> ok(page(r, where("products", "_recommend", "true"))));
		on("GET /api/EcProduct/SearchProduct", r -> {
			user(r);
			if (r.get("keyword").isEmpty()) {
				throw new Fail(1, "请输入搜索关键字");
			}
			List<Map<String, Object>> found = where("products", "_local", "true".equals(r.get("isLocal")) ? "true" : "");
			return ok(page(r, filter(found, p -> text(p, "name").contains(r.get("keyword")) || text(p, "typename").contains(r.get("keyword")))));
		});

		// 首页与小记者
		on("GET /api/Banner/GetBannerNew", r -> ok(where("banners", "_type", r.get("type"))));
		on("GET /api/XjzNavigator/GetNavigator", r -> ok(where("navigator")));
		on("GET /api/TopRecommand/GetList", r -> ok(where("topRecommand")));
		on("GET /api/XjzAdver/GetAdver", r -> ok(where("adver")));
		on("GET /api/XjzNotice/GetNotice", r -> ok(where("notices", "Type", r.get("type"))));
		on("GET /api/XjzActivity/GetClass", r -> ok(where("activityClasses")));
		on("GET /api/XjzActivity/GetActivity", r -> ok(page(r, filter(where("activities", "_class", activityClass(r)),
				a -> r.get("date").isEmpty() || !day(a.get("Time")).isBefore(day(r.get("date")))))));
		on("GET /api/XjzActivity/GetHistoryActivity", r -> ok(!r.get("date").isEmpty()
				? filter(where("reviews"), a -> day(a.get("Time")).equals(day(r.get("date"))))
				: page(r, where("reviews", "_class", activityClass(r)))));
		on("GET /api/XjzActivity/GetSignActivity", r -> ok(page(r, mine(user(r), "signed"))));
		on("GET /api/XjzActivity/GetJoinActivity", r -> ok(page(r, mine(user(r), "joined"))));
		on("GET /api/XjzArticle/GetArticle", r -> ok(page(r, where("articles"))));
		on("GET /api/StudentHealth", r -> {
			user(r);
			if (r.get("xxid").isEmpty()) {
				return ok(where("fitness", "XSID", r.get("XSID")));
			}
			return ok(one(list("fitness"), "ID", r.get("xxid"), "没有这条体测记录"));
		});

		// 账号
		on("GET /api/User/SendValidateCode", r -> {
			String phone = decrypt(r.get("username"));
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(phone, code);
			verified.remove(phone);
			System.out.println("验证码 " + phone + "：" + code);
			return ok("验证码已发送", "true");
		});
		on("GET /api/User/ValidateUsername", r -> ok(String.valueOf(find(decrypt(r.get("username"))) != null)));
		on("GET /api/Xjz/IsPhoneBinded", r -> ok(String.valueOf(find(r.get("phone")) != null)));
		on("GET /api/User/ValidateUserCode", r -> {
			String phone = decrypt(r.get("username"));
			checkCode(phone, r.get("code"));
			verified.add(phone);
			return ok("验证码正确", "true");
		});
		on("POST /api/User/Register", r -> {
			String phone = decrypt(r.get("username"));
			String password = decrypt(r.get("password"));
			if (find(phone) != null) {
				throw new Fail(1, "该手机号已注册");
			}
			if (!verified.contains(phone)) {
				checkCode(phone, r.get("code"));
			}
			codes.remove(phone);
			verified.remove(phone);
			newUser(phone, password);
			return ok("注册成功", "true");
		});
		on("POST /api/Register", r -> {
			// 完善资料：已登录的账号（明文用户名与密码）选定地区、学校、年级、班级并填写孩子姓名
			Map<String, Object> user = find(r.get("username"));
			if (user == null) {
				throw new Fail(9001, "账号不存在");
			}
			if (!r.get("pwd").equals(user.get("password"))) {
				throw new Fail(1, "密码错误");
			}
			Map<String, Object> area = one(list("areas"), "QYID", r.get("qyid"), "地区不存在");
			Map<String, Object> school = one(where("schools", "QYID", r.get("qyid")), "DWID", r.get("dwid"), "学校不存在");
			Map<String, Object> grade = one(where("grades", "DWID", r.get("dwid")), "NJID", r.get("njid"), "年级不存在");
			Map<String, Object> clazz = one(where("classes", "NJID", r.get("njid")), "BJID", r.get("bjid"), "班级不存在");
			int id = nextId("students", "ID");
			Map<String, Object> student = new LinkedHashMap<>();
			student.put("ID", id);
			student.put("DWID", school.get("DWID"));
			student.put("XSID", String.format("XS%04d", id));
			student.put("XSXM", r.get("xsxm"));
			student.put("NJID", grade.get("NJID"));
			student.put("BJID", clazz.get("BJID"));
			student.put("QYMC", area.get("QYMC"));
			student.put("NJMC", grade.get("NJMC"));
			student.put("BJMC", clazz.get("BJMC"));
			student.put("DWMC", school.get("DWMC"));
			student.put("BZR", clazz.get("BZR"));
			student.put("UID", user.get("UserId"));
			list("students").removeIf(other -> user.get("UserId").equals(other.get("UID")));
			list("students").add(student);
			user.put("SchoolName", school.get("DWMC"));
			user.put("dwid", school.get("DWID"));
			return ok("资料已保存，请重新登录", "true");
		});
		on("GET /api/MyInfo", r -> {
			Map<String, Object> user = user(r);
			Map<String, Object> userInfo = new LinkedHashMap<>();
			userInfo.put("ID", user.get("UserId"));
			userInfo.put("YHM", user.get("username"));
			userInfo.put("IsVip", Boolean.TRUE.equals(user.get("IsPay")) ? 1 : 0);
			userInfo.put("YHTX", user.get("Photo"));
			Map<String, Object> detail = new LinkedHashMap<>();
			detail.put("userinfo", userInfo);
			for (Map<String, Object> student : where("students", "UID", text(user, "UserId"))) {
				detail.put("studentInfo", student);
				detail.put("classInfo", where("classes", "BJID", text(student, "BJID")));
			}
			if (user.get("dwid") != null) {
				detail.put("schoolInfo", one(list("schools"), "DWID", text(user, "dwid"), "学校不存在"));
			}
			return ok(detail);
		});
		on("POST /api/User/ChangePasswordWithValidate", r -> {
			String phone = decrypt(r.get("username"));
			Map<String, Object> user = find(phone);
			if (user == null) {
				throw new Fail(9004, "手机号不存在");
			}
			checkCode(phone, r.get("code"));
			codes.remove(phone);
			user.put("password", decrypt(r.get("password")));
			return ok("密码重置成功", "true");
		});
		on("POST /api/User/Login", r -> login(r, null));
		on("POST /api/User/LoginByEduPlus", r -> login(r, "edu"));
		on("POST /api/Xjz/Login", r -> login(r, "IsXjz"));
		on("POST /api/Xjz/BindPhone", r -> {
			Map<String, Object> user = user(r);
			String phone = r.get("phone");
			if (find(phone) != null) {
				throw new Fail(1, "该手机号已被绑定");
			}
			checkCode(phone, r.get("code"));
			codes.remove(phone);
			user.put("BindPhone", phone);
			return ok("绑定成功", "true");
		});
		on("POST /api/Password", r -> {
			Map<String, Object> user = user(r);
			if (!r.get("password1").equals(user.get("password"))) {
				throw new Fail(1, "原密码错误");
			}
			user.put("password", r.get("password2"));
			return ok("密码修改成功", "true");
		});
		on("POST /api/UserSchoolCode/SetCode", r -> {
			Map<String, Object> user = user(r);
			Map<String, Object> school = one(list("schools"), "DWID", r.get("school_code"), "学校不存在");
			user.put("SchoolName", school.get("DWMC"));
			user.put("dwid", school.get("DWID"));
			return ok("设置成功", "true");
		});

		// 推荐码
		on("GET /api/UserRelateCode/List", r -> ok(page(r, where("relateCodes", "_user", text(user(r), "UserId")))));
		on("POST /api/UserRelateCode/Add", r -> {
			Map<String, Object> user = user(r);
			String code = r.get("relate_code");
			if (code.isEmpty()) {
				throw new Fail(1, "请输入推荐码");
			}
			if (!where("relateCodes", "_user", text(user, "UserId"), "RelateCode", code).isEmpty()) {
				throw new Fail(1, "该推荐码已添加");
			}
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("Id", nextId("relateCodes", "Id"));
			item.put("RelateCode", code);
			item.put("Dwmc", user.get("SchoolName"));
			item.put("Username", user.get("username"));
			item.put("_user", user.get("UserId"));
			list("relateCodes").add(item);
			return ok("添加成功", "true");
		});
		on("POST /api/UserRelateCode/Delete", r -> {
			Map<String, Object> user = user(r);
			list("relateCodes").remove(one(where("relateCodes", "_user", text(user, "UserId")), "RelateCode", r.get("relate_code"), "推荐码不存在"));
			return ok("删除成功", "true");
		});

		// 班级圈
		on("DELETE /api/ClassZoneDynamicLike", r -> {
			user(r);
			return ok("取消成功", r.get("dynamicId"));
		});

		// 反馈与上传
		on("POST /api/FeedBack", r -> {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("user", user(r).get("UserId"));
			for (String name : new String[]{"feedback", "type", "image"}) {
				item.put(name, r.get(name));
			}
			item.put("time", now("yyyy-MM-dd HH:mm:ss"));
			list("feedbacks").add(item);
			return ok("提交成功，感谢您的反馈", "true");
		});
		on("POST /UploadAPI", r -> {
			user(r);
			String name = "upload" + (uploads.size() + 1) + "." + r.get("extension");
			uploads.put(name, r.files.get("media"));
			return ok("上传成功", "{server}/img/" + name);
		});

		// 收货地址
		on("GET /api/ShipAddress", r -> {
			Map<String, Object> user = user(r);
			if (r.fields.containsKey("code")) {
				sign(r);
			}
			return ok(where("addresses", "member_id", text(user, "UserId")));
		});
		on("POST /api/AddShipAddress", r -> {
			Map<String, Object> user = sign(r);
			Map<String, Object> address = new LinkedHashMap<>();
			address.put("id", nextId("addresses", "id"));
			address.put("member_id", Integer.parseInt(text(user, "UserId")));
			address.put("yhm", user.get("username"));
			list("addresses").add(address);
			return saveAddress(r, user, address, "添加成功");
		});
		on("POST /api/ShipAddress", r -> {
			Map<String, Object> user = sign(r);
			return saveAddress(r, user, address(user, r.get("id")), "修改成功");
		});
		on("POST /api/DelShipAddress", r -> {
			Map<String, Object> user = sign(r);
			list("addresses").remove(address(user, r.get("id")));
			oneDefault(where("addresses", "member_id", text(user, "UserId")));
			return ok("删除成功", "true");
		});

		// 订单与支付
		on("POST /api/Order/PostBatchOrder", r -> {
			Map<String, Object> user = sign(r);
			List<Map<String, Object>> entries = new ArrayList<>();
			for (Object entry : mapper.readValue(r.get("data"), List.class)) {
				entries.add((Map<String, Object>) entry);
				product(text((Map<String, Object>) entry, "productid"));
			}
			List<String> ids = new ArrayList<>();
			for (Map<String, Object> entry : entries) {
				int id = nextId("orders", "id");
				int num = Integer.parseInt(text(entry, "num"));
				String price = text(product(text(entry, "productid")), "sale_price");
				String amount = new BigDecimal(price).multiply(new BigDecimal(num)).setScale(2).toPlainString();
				Map<String, Object> order = new LinkedHashMap<>();
				order.put("id", id);
				order.put("order_num", now("yyyyMMddHHmmss") + String.format("%04d", id));
				order.put("member_id", user.get("UserId"));
				order.put("num", num);
				order.put("zip_code", entry.get("zipcode"));
				order.put("contact", entry.get("contact"));
				order.put("tel", entry.get("tel"));
				order.put("address", entry.get("address"));
				order.put("note", entry.get("note"));
				order.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
				order.put("status", 1);
				order.put("laststatus", 0);
				order.put("amount", amount);
				order.put("rec_amount", amount);
				order.put("_product", entry.get("productid"));
				order.put("_invoice", entry.get("invoicetype") + " " + entry.get("titletype") + " " + entry.get("title"));
				list("orders").add(order);
				ids.add(String.valueOf(id));
			}
			return ok("下单成功", Collections.singletonMap("Success", ids));
		});
		on("GET /api/Order", r -> {
			Map<String, Object> user = sign(r);
			List<Map<String, Object>> mine = where("orders", "member_id", text(user, "UserId"), "status", r.get("status"));
			Collections.reverse(mine);
			List<Map<String, Object>> result = new ArrayList<>();
			for (Map<String, Object> order : page(r, mine)) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("orderinfo", order);
				item.put("productinfo", product(text(order, "_product")));
				result.add(item);
			}
			return ok(result);
		});
		on("POST /api/SetOrder", r -> {
			Map<String, Object> user = sign(r);
			Map<String, Object> order = one(where("orders", "member_id", text(user, "UserId")), "order_num", r.get("order_num"), "订单不存在");
			// 新状态、它要求的原状态、提示：取消只对待付款，确认收货只对待收货，退款只对待发货的订单
			String[][] rules = {{"0", "1", "订单已取消"}, {"4", "3", "已确认收货"}, {"5", "2", "退款申请已提交"}};
			for (String[] rule : rules) {
				if (rule[0].equals(r.get("status")) && rule[1].equals(text(order, "status"))) {
					order.put("laststatus", order.get("status"));
					order.put("status", Integer.parseInt(rule[0]));
					return ok(rule[2], "true");
				}
			}
			throw new Fail(1, "订单当前状态不能进行此操作");
		});
		on("POST /api/WeiXinUnifiedOrder", r -> {
			Map<String, Object> user = user(r);
			for (String num : r.get("order_num").split(",")) {
				Map<String, Object> order = first(filter(where("orders", "member_id", text(user, "UserId")),
						o -> num.equals(text(o, "order_num")) || num.equals(text(o, "id"))), "订单不存在");
				if (!"1".equals(text(order, "status"))) {
					throw new Fail(1, "订单不是待付款状态");
				}
			}
			Map<String, Object> weixin = (Map<String, Object>) db.get("weixin");
			Map<String, Object> pay = new LinkedHashMap<>();
			pay.put("appid", weixin.get("appid"));
			pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
			pay.put("package", "Sign=WXPay");
			pay.put("partnerid", weixin.get("partnerid"));
			pay.put("prepayid", "wx" + now("yyyyMMddHHmmss") + UUID.randomUUID().toString().substring(0, 8));
			pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			StringBuilder signed = new StringBuilder();
			for (Map.Entry<String, Object> e : pay.entrySet()) {
				signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
			pay.put("sign", md5(signed + "key=" + weixin.get("key")).toUpperCase());
			return ok("获取成功", pay);
		});
	}

	/** 处理一次请求；没有这个接口时返回 null */
	synchronized Object call(String route, Map<String, String> fields, Map<String, byte[]> files) throws Exception {
		Handler handler = routes.get(route.replaceAll("/$", ""));
		if (handler == null) {
			return null;
		}
		try {
			return out(handler.handle(new Req(fields, files)));
		} catch (Fail e) {
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("responseCode", e.code);
			result.put("responseMessage", e.getMessage());
			return result;
		}
	}

	String updateXml() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><version>" + update.get("version")
				+ "</version><name>" + update.get("name") + "</name><url>" + out(update.get("url")) + "</url></update>\n";
	}

	/** 测试用：账号当前的令牌 */
	public synchronized String tokenOf(String account) {
		for (Map.Entry<String, Map<String, Object>> e : tokens.entrySet()) {
			if (e.getValue() == find(account)) {
				return e.getKey();
			}
		}
		return null;
	}

	private void on(String route, Handler handler) {
		routes.put(route, handler);
	}

	private static Map<String, Object> ok(String message, Object data) {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("responseCode", 0);
		result.put("responseMessage", message);
		result.put("data", data);
		return result;
	}

	private static Map<String, Object> ok(Object data) {
		return ok("获取成功", data);
	}

	/** 复制一份发出去：去掉 "_" 开头的字段，把 "{server}" 换成本服务器地址 */
	@SuppressWarnings("unchecked")
	private Object out(Object value) {
		if (value instanceof Map) {
			Map<String, Object> copy = new LinkedHashMap<>();
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				if (!e.getKey().startsWith("_")) {
					copy.put(e.getKey(), out(e.getValue()));
				}
			}
			return copy;
		}
		if (value instanceof List) {
			return ((List<Object>) value).stream().map(this::out).collect(Collectors.toList());
		}
		return value instanceof String ? ((String) value).replace("{server}", base) : value;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String name) {
		return (List<Map<String, Object>>) db.get(name);
	}

	/**
	 * 按字段筛选：参数成对给出（字段, 要的值），值为空时不筛；字段是数组时含有该值即可
	 */
	private List<Map<String, Object>> where(String name, String... pairs) {
		return filter(list(name), item -> {
			for (int i = 0; i < pairs.length; i += 2) {
				String want = pairs[i + 1];
				Object value = item.get(pairs[i]);
				if (!want.isEmpty() && !(value instanceof List
						? ((List<?>) value).stream().anyMatch(v -> want.equals(String.valueOf(v))) : want.equals(String.valueOf(value)))) {
					return false;
				}
			}
			return true;
		});
	}

	/** 活动分类：type 为 0 表示全部 */
	private static String activityClass(Req r) {
		return r.get("type").equals("0") ? "" : r.get("type");
	}

	private static List<Map<String, Object>> filter(List<Map<String, Object>> items, Predicate<Map<String, Object>> test) {
		return items.stream().filter(test).collect(Collectors.toList());
	}

	/** 分页：page 或 pageindex 从 1 起，pagesize 或 pageSize 为每页条数，不给时整页返回 */
	private static List<Map<String, Object>> page(Req r, List<Map<String, Object>> items) {
		String page = r.get("page").isEmpty() ? r.get("pageindex") : r.get("page");
		String size = r.get("pagesize").isEmpty() ? r.get("pageSize") : r.get("pagesize");
		int n = size.isEmpty() ? items.size() : Integer.parseInt(size);
		int from = Math.min(items.size(), ((page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * n);
		return items.subList(from, Math.min(items.size(), from + n));
	}

	/** 字段正好等于 value 的那一条，没有时以 missing 为提示失败 */
	private static Map<String, Object> one(List<Map<String, Object>> items, String key, String value, String missing) {
		return first(filter(items, item -> value.equals(text(item, key))), missing);
	}

	private static <T> T first(List<T> items, String missing) {
		if (items.isEmpty()) {
			throw new Fail(1, missing);
		}
		return items.get(0);
	}

	private static String text(Map<String, Object> item, String name) {
		return String.valueOf(item.get(name));
	}

	private static LocalDate day(Object value) {
		return LocalDate.parse(String.valueOf(value).split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	private int nextId(String name, String key) {
		int max = 0;
		for (Map<String, Object> item : list(name)) {
			max = Math.max(max, Integer.parseInt(text(item, key)));
		}
		return max + 1;
	}

	private Map<String, Object> product(String id) {
		return one(list("products"), "id", id, "商品不存在");
	}

	/** 账号对应的用户：用户名，或已绑定的手机号 */
	private Map<String, Object> find(String account) {
		for (Map<String, Object> user : list("users")) {
			if (account.equals(user.get("username")) || account.equals(user.get("BindPhone"))) {
				return user;
			}
		}
		return null;
	}

	/** access_token 对应的用户，令牌无效时 9002 */
	private Map<String, Object> user(Req r) {
		Map<String, Object> user = tokens.get(r.get("access_token"));
		if (user == null) {
			throw new Fail(9002, "登录已失效，请重新登录");
		}
		return user;
	}

	/** 令牌有效，且 code 为令牌的 MD5（DataEncryptionUtil.encryption(token, "")） */
	private Map<String, Object> sign(Req r) throws Exception {
		Map<String, Object> user = user(r);
		if (!md5(r.get("access_token")).equals(r.get("code"))) {
			throw new Fail(1, "校验失败，请重新登录");
		}
		return user;
	}

	private List<Map<String, Object>> mine(Map<String, Object> user, String kind) {
		List<?> ids = (List<?>) user.get(kind);
		return filter(where("activities"), a -> ids.contains(a.get("id")));
	}

	private void checkCode(String phone, String code) {
		if (!code.equals(codes.get(phone))) {
			throw new Fail(1, "验证码错误");
		}
	}

	private Map<String, Object> newUser(String phone, String password) {
		Map<String, Object> user = new LinkedHashMap<>();
		user.put("UserId", String.valueOf(nextId("users", "UserId")));
		user.put("username", phone);
		user.put("password", password);
		user.put("Photo", "");
		user.put("BindPhone", "");
		user.put("IsPay", false);
		user.put("IsXjz", false);
		user.put("SchoolName", "");
		user.put("ReporterId", "");
		user.put("joined", new ArrayList<>());
		user.put("signed", new ArrayList<>());
		list("users").add(user);
		return user;
	}

	/** 三种登录：kind 为 null 时任何账号都可，否则账号须有该标记（edu 教育局账号，IsXjz 小记者） */
	private Map<String, Object> login(Req r, String kind) {
		Map<String, Object> user = find(decrypt(r.get("username")));
		if (user == null || kind != null && !Boolean.TRUE.equals(user.get(kind))) {
			throw new Fail(9001, "账号不存在");
		}
		if (!decrypt(r.get("password")).equals(user.get("password"))) {
			throw new Fail(1, "密码错误");
		}
		tokens.values().remove(user);
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("AccessToken", token);
		for (String name : new String[]{"UserId", "Photo", "BindPhone", "IsPay", "IsXjz", "SchoolName", "ReporterId"}) {
			info.put(name, user.get(name));
		}
		info.put("HasRelateCode", !where("relateCodes", "_user", text(user, "UserId")).isEmpty());
		return ok("登录成功", info);
	}

	private Map<String, Object> address(Map<String, Object> user, String id) {
		return one(where("addresses", "member_id", text(user, "UserId")), "id", id, "地址不存在");
	}

	private Map<String, Object> saveAddress(Req r, Map<String, Object> user, Map<String, Object> address, String message) {
		for (String name : new String[]{"contact", "tel", "province", "city", "district", "address"}) {
			address.put(name, r.get(name));
		}
		address.put("zip_code", r.get("zipcode"));
		address.put("is_default", "1".equals(r.get("is_default")) ? 1 : 0);
		List<Map<String, Object>> mine = where("addresses", "member_id", text(user, "UserId"));
		if ("1".equals(r.get("is_default"))) {
			for (Map<String, Object> other : mine) {
				other.put("is_default", other == address ? 1 : 0);
			}
		}
		oneDefault(mine);
		return ok(message, mine);
	}

	/** 有地址却没有默认地址时，第一条成为默认 */
	private static void oneDefault(List<Map<String, Object>> mine) {
		if (!mine.isEmpty() && mine.stream().noneMatch(a -> "1".equals(text(a, "is_default")))) {
			mine.get(0).put("is_default", 1);
		}
	}

	/** 按 DataEncryptionUtil.encrypt3DES 的方式解密：Base64，DESede/ECB/PKCS5Padding */
	private static String decrypt(String value) {
		try {
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DESede"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new Fail(1, "参数错误");
		}
	}

	private static String md5(String value) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
