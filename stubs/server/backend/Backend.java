// Stands in for the app's backend server (every method the app calls plus the framework's MBNotify), on loopback HTTP.
package backend;

import com.alvinor.wifi.fcw.protobuf.*;
import com.google.protobuf.Message;
import com.mdx.mobile.base.Notify_Data;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tcz.apkfactory.data.Update;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
	static final String DIR = "stubs/server/backend", ARRAYS = "src/main/res/values/arrays.xml";
	final HttpServer http;
	public final String base;
	final Map<String, List<Map<String, String>>> data = new HashMap<>();
	final Map<String, List<String>> arrays = new HashMap<>();
	/** deviceId|type|houseType -> house ids, oldest first (type 1 favourites, 2 browsing history, 3 call records) */
	final Map<String, LinkedHashSet<String>> colls = new HashMap<>();
	/** houseType|houseId -> comments {info, createTime}, newest first */
	final Map<String, List<String[]>> discuss = new HashMap<>();
	final List<String[]> feedback = new ArrayList<>();
	/** deviceId -> ids of the notifications already handed to that device */
	final Map<String, Set<String>> notified = new HashMap<>();

	Backend(int port) throws IOException {
		load();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", this::handle);
		http.start();
	}

	public static Backend start(int port) throws IOException {
		return new Backend(port);
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18480);
		System.out.println("backend stand-in listening on " + b.base);
	}

	void load() throws IOException {
		Map<String, String> rec = null;
		for (String line : Files.readAllLines(new File(DIR, "data.txt").toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.startsWith("[")) {
				String[] kv = line.substring(1, line.length() - 1).split(" ", 2);
				rec = new LinkedHashMap<>();
				rec.put("id", kv[1]);
				data.computeIfAbsent(kv[0], k -> new ArrayList<>()).add(rec);
			} else if (rec != null && line.indexOf('=') > 0 && !line.startsWith("#")) {
				rec.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
			}
		}
		for (Map<String, String> d : all("discuss"))
			discuss.computeIfAbsent(d.get("houseType") + "|" + d.get("houseId"), k -> new ArrayList<>())
					.add(0, new String[]{d.get("info"), d.get("createTime")});
		String xml = new String(Files.readAllBytes(new File(ARRAYS).toPath()), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("<string-array name=\"(\\w+)\">(.*?)</string-array>", Pattern.DOTALL).matcher(xml);
		while (m.find()) {
			List<String> items = new ArrayList<>();
			Matcher i = Pattern.compile("<item>(.*?)</item>").matcher(m.group(2));
			while (i.find()) items.add(i.group(1));
			arrays.put(m.group(1), items);
		}
	}

	List<Map<String, String>> all(String kind) {
		return data.getOrDefault(kind, Collections.emptyList());
	}

	Map<String, String> rec(String kind, String id) {
		for (Map<String, String> r : all(kind)) if (r.get("id").equals(id)) return r;
		return null;
	}

	static List<String[]> items(String list) {
		List<String[]> out = new ArrayList<>();
		if (list != null && !list.isEmpty()) for (String it : list.split(";")) out.add(it.split(",", -1));
		return out;
	}

	static String s(Map<String, String> r, String k) {
		String v = r.get(k);
		return v == null ? "" : v;
	}

	static double num(String v) {
		try {
			return Double.parseDouble(v);
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	static String fmt(double d) {
		return String.format(Locale.US, "%.2f", d).replaceAll("\\.?0+$", "");
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		byte[] body;
		int code = 200;
		String path = ex.getRequestURI().getPath();
		try {
			if (path.startsWith("/files/") && !path.contains("..")) {
				File f = new File(DIR, path);
				if (f.isFile()) {
					body = Files.readAllBytes(f.toPath());
					String n = f.getName();
					ex.getResponseHeaders().set("Content-Type", n.endsWith(".html") ? "text/html; charset=utf-8"
							: n.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive");
				} else {
					code = 404;
					body = new byte[0];
				}
			} else {
				Map<String, String> p = new HashMap<>();
				parse(ex.getRequestURI().getRawQuery(), p);
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
				Message msg = answer(path.substring(1), p);
				ex.getResponseHeaders().set("Content-Type", "application/x-protobuf");
				body = msg == null ? new byte[0] : msg.toByteArray();
			}
		} catch (Exception e) {
			if (!(e instanceof NoSuchMethodException)) e.printStackTrace();
			code = e instanceof NoSuchMethodException ? 404 : 500;
			body = new byte[0];
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) ex.getResponseBody().write(body);
		ex.close();
	}

	static void parse(String q, Map<String, String> p) throws UnsupportedEncodingException {
		if (q == null || q.isEmpty()) return;
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
	}

	Message answer(String method, Map<String, String> p) throws NoSuchMethodException {
		String device = p.containsKey("deviceId") ? p.get("deviceId") : s(p, "deviceid");
		String houseType = s(p, "houseType");
		switch (method) {
			case "MBFocusInfo": {
				MBFocusList.Msg_FocusList.Builder b = MBFocusList.Msg_FocusList.newBuilder();
				for (Map<String, String> f : all("focus"))
					b.addList(MBFocusList.Msg_Focus.newBuilder().setId(f.get("id")).setType(s(f, "type")).setTitle(s(f, "title"))
							.setImagePath(s(f, "imagePath")).setPath(s(f, "path")));
				return b.build();
			}
			case "MBAboutInfo": {
				Map<String, String> a = rec("about", s(p, "type"));
				if (a == null) return null;
				return MBAbout.Msg_About.newBuilder().setTitle(s(a, "title")).setLogoPath(s(a, "logoPath")).setPerson(s(a, "person"))
						.setPhone(s(a, "phone")).setLng(s(a, "lng")).setLat(s(a, "lat")).setAddress(s(a, "address")).setInfo(s(a, "info")).build();
			}
			case "MESystem": {
				MESystemInfo.MsgSystemList.Builder b = MESystemInfo.MsgSystemList.newBuilder();
				for (Map<String, String> r : all("system"))
					for (Map.Entry<String, String> e : r.entrySet())
						if (!e.getKey().equals("id")) b.addList(MESystemInfo.MsgSystemInfo.newBuilder().setName(e.getKey())
								.setValue(e.getValue().startsWith("/") ? base + e.getValue() : e.getValue()));
				return b.build();
			}
			case "MBLX":
				return MBLXlist.Msg_LLLX.newBuilder().setPub(rates("pub")).setBusine(rates("busine")).build();
			case "MBHouseList": {
				List<Map<String, String>> hs = list(houseType, h -> true, s(p, "flag"));
				double lng = num(p.get("lng")), lat = num(p.get("lat"));
				// "all" comes nearest first when the device's place is given
				if (s(p, "flag").equals("1") && !Double.isNaN(lng) && !Double.isNaN(lat))
					hs.sort(Comparator.comparingDouble(h -> km(lng, lat, num(h.get("lng")), num(h.get("lat")))));
				return houseList(hs, p);
			}
			case "MBHouseInfo": {
				Map<String, String> h = house(s(p, "id"), houseType);
				if (h == null) return null;
				LinkedHashSet<String> seen = coll(device, "2", h.get("houseType"));
				seen.remove(h.get("id"));
				seen.add(h.get("id"));
				return detail(h, device);
			}
			case "MBCollAdd":
				if (house(s(p, "houseId"), houseType) != null) coll(device, s(p, "type"), houseType).add(s(p, "houseId"));
				return null;
			case "MBCollDel":
				coll(device, s(p, "type"), houseType).remove(s(p, "houseId"));
				return null;
			case "MBCollList": {
				List<Map<String, String>> hs = new ArrayList<>();
				for (String id : coll(device, s(p, "type"), houseType)) {
					Map<String, String> h = house(id, houseType);
					if (h != null) hs.add(0, h);
				}
				return houseList(hs, p);
			}
			case "MBHouseSearch":
				return houseList(list(houseType, h -> matches(h, p), ""), p);
			case "MBSearchList": {
				MBSearchList.Msg_SearchList.Builder b = MBSearchList.Msg_SearchList.newBuilder().setAreaList(options("area"));
				if (houseType.equals("2")) b.setHTypeList(options("hType2"));
				else if (houseType.equals("3")) b.setPTypeList(options("pType"));
				else b.setFTypeList(options("fType")).setHTypeList(options("hType")).setStatList(options("stat"));
				return b.build();
			}
			case "MBDiscussList": {
				MBDiscussList.Msg_DiscussList.Builder b = MBDiscussList.Msg_DiscussList.newBuilder();
				for (String[] d : page(discuss.getOrDefault(houseType + "|" + s(p, "houseId"), Collections.emptyList()), p))
					b.addList(MBDiscussList.Msg_Discuss.newBuilder().setInfo(d[0]).setCreateTime(d[1]));
				return b.getListCount() == 0 ? null : b.build();
			}
			case "MBDiscussAdd": {
				String info = s(p, "info").trim();
				if (info.length() < 5 || info.length() > 140 || house(s(p, "houseId"), houseType) == null) return null;
				String[] d = {info, now()};
				discuss.computeIfAbsent(houseType + "|" + s(p, "houseId"), k -> new ArrayList<>()).add(0, d);
				return MBDiscussList.Msg_Discuss.newBuilder().setInfo(d[0]).setCreateTime(d[1]).build();
			}
			case "MBCommunicateAdd": {
				String[] f = {s(p, "contact"), s(p, "info"), now()};
				if (f[1].isEmpty()) return null;
				feedback.add(f);
				return MBDiscussList.Msg_Discuss.newBuilder().setInfo(f[1]).setCreateTime(f[2]).build();
			}
			case "MBHouseImgList": {
				Map<String, String> h = house(s(p, "houseId"), houseType);
				if (h == null) return null;
				MBHouseImageList.Msg_HouseImageList.Builder b = images(h, false);
				MBMapList.Msg_MapList.Builder groups = MBMapList.Msg_MapList.newBuilder();
				for (String[] g : items(rec("options", "group").get("list")))
					for (MBHouseImageList.Msg_HouseImage i : b.getListList())
						if (i.getGroupId().equals(g[0])) {
							groups.addList(MBMapList.Msg_Map.newBuilder().setName(g[0]).setValue(g[1]));
							break;
						}
				return b.setGroupList(groups).build();
			}
			case "MBTopicList":
			case "MBSearch": {
				String kw = method.equals("MBSearch") ? s(p, "keyword").trim() : "";
				List<Map<String, String>> ts = new ArrayList<>();
				for (Map<String, String> t : all("topic"))
					if (s(t, "title").contains(kw) || s(t, "summary").contains(kw)) ts.add(t);
				MBTopicList.Msg_TopicList.Builder b = MBTopicList.Msg_TopicList.newBuilder();
				for (Map<String, String> t : page(ts, p))
					b.addList(MBTopicList.Msg_Topic.newBuilder().setTitle(s(t, "title")).setSummary(s(t, "summary"))
							.setReleaseTime(s(t, "releaseTime")).setUrl(s(t, "url")));
				return b.getListCount() == 0 ? null : b.build();
			}
			case "L100011": {
				Map<String, String> newest = null;
				for (Map<String, String> r : all("build"))
					if ((!p.containsKey("apkid") || s(r, "apkid").equals(p.get("apkid")))
							&& (newest == null || num(r.get("apkversion")) > num(newest.get("apkversion")))) newest = r;
				int have = (int) num(s(p, "apkversion"));
				if (newest == null || Integer.parseInt(newest.get("apkversion")) <= have)
					return Update.Msg_Update.newBuilder().setErrorcode(0).build();
				return Update.Msg_Update.newBuilder().setErrorcode(1).setApkid(newest.get("apkid"))
						.setApkversion(Integer.parseInt(newest.get("apkversion"))).setApkversionstr(s(newest, "apkversionstr"))
						.setApkdownloadurl(base + "/" + newest.get("file")).build();
			}
			case "MBNotify": {
				Set<String> done = notified.computeIfAbsent(device, k -> new HashSet<>());
				for (Map<String, String> n : all("notify"))
					if ((s(n, "device").equals("*") || s(n, "device").equals(device)) && done.add(n.get("id")))
						return Notify_Data.Msg_Notify_Data.newBuilder().setNotifyType(Integer.parseInt(n.get("notifyType")))
								.setNotifyId(s(n, "notifyId")).setNotifyTitle(s(n, "notifyTitle")).setNotifyDescribe(s(n, "notifyDescribe")).build();
				return null;
			}
			default:
				throw new NoSuchMethodException(method);
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	LinkedHashSet<String> coll(String device, String type, String houseType) {
		return colls.computeIfAbsent(device + "|" + type + "|" + houseType, k -> new LinkedHashSet<>());
	}

	Map<String, String> house(String id, String houseType) {
		Map<String, String> h = rec("house", id);
		return h == null || !(houseType.isEmpty() || houseType.equals(h.get("houseType"))) ? null : h;
	}

	MBLXlist.Msg_LXlist rates(String kind) {
		MBLXlist.Msg_LXlist.Builder b = MBLXlist.Msg_LXlist.newBuilder();
		Map<String, String> r = rec("rate", kind);
		if (r != null) for (String[] l : items(r.get("list")))
			b.addList(MBLXlist.Msg_LL.newBuilder().setName(l[0]).setLl1(l[1]).setLl2(l[2]));
		return b.build();
	}

	MBMapList.Msg_MapList.Builder options(String kind) {
		MBMapList.Msg_MapList.Builder b = MBMapList.Msg_MapList.newBuilder();
		for (String[] o : items(rec("options", kind).get("list"))) b.addList(MBMapList.Msg_Map.newBuilder().setName(o[0]).setValue(o[1]));
		return b;
	}

	String optionText(String kind, String code) {
		for (String[] o : items(rec("options", kind).get("list"))) if (o[0].equals(code)) return o[1];
		return "";
	}

	/** Houses of the type that pass the filter, in the order the list flag asks for. */
	List<Map<String, String>> list(String houseType, Predicate<Map<String, String>> keep, String flag) {
		List<Map<String, String>> hs = new ArrayList<>();
		for (Map<String, String> h : all("house"))
			if ((houseType.isEmpty() || houseType.equals(h.get("houseType"))) && keep.test(h)
					&& !(flag.equals("3") && s(h, "info").isEmpty())) hs.add(h);
		Comparator<Map<String, String>> c = null;
		if (flag.equals("2")) c = Comparator.comparing((Map<String, String> h) -> s(h, "openTime")).reversed();
		if (flag.equals("4") || flag.equals("5")) c = Comparator.comparingDouble(h -> num(h.get("area")));
		if (flag.equals("6") || flag.equals("7")) c = Comparator.comparingDouble(this::priceValue);
		if (c != null) hs.sort(flag.equals("5") || flag.equals("7") ? c.reversed() : c);
		return hs;
	}

	/** The price the price arrays and the price sort speak of: 元/平 (new), total 万 (second-hand), 元/月 (rental). */
	double priceValue(Map<String, String> h) {
		double price = num(h.get("price"));
		return "2".equals(h.get("houseType")) ? price * num(h.get("area")) / 10000 : price;
	}

	boolean matches(Map<String, String> h, Map<String, String> p) {
		for (String k : new String[]{"area", "fType", "hType", "stat"}) {
			String v = s(p, k);
			if (!v.isEmpty() && !v.equals("0") && !v.equals(s(h, k.equals("area") ? "region" : k))) return false;
		}
		String type = h.get("houseType"), kw = s(p, "keyword").trim();
		String priceArray = type.equals("1") ? "newhouse_price" : type.equals("2") ? "secondhouse_price" : "rentalhouse_price";
		return inRange(priceArray, s(p, "price"), priceValue(h)) && inRange("array_acreage", s(p, "constructionArea"), num(h.get("area")))
				&& textMatch("array_rType", s(p, "rType"), s(h, "rType"), false) && textMatch("array_pType", s(p, "pType"), s(h, "pType"), true)
				&& (kw.isEmpty() || s(h, "name").contains(kw) || s(h, "village").contains(kw) || s(h, "address").contains(kw));
	}

	String entry(String array, String index) {
		int i = (int) num(index);
		List<String> a = arrays.get(array);
		return i > 0 && i < a.size() ? a.get(i) : null;
	}

	/** The range is read from the array entry's text: "A-B", "N...以下" or "N...以上". */
	boolean inRange(String array, String index, double v) {
		String e = entry(array, index);
		if (e == null) return true;
		List<Double> n = new ArrayList<>();
		Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(e);
		while (m.find()) n.add(Double.parseDouble(m.group()));
		double lo = e.contains("以下") ? 0 : n.get(0), hi = e.contains("以上") ? Double.MAX_VALUE : n.get(n.size() - 1);
		return v >= lo && (v < hi || e.contains("以上"));
	}

	boolean textMatch(String array, String index, String value, boolean whole) {
		String e = entry(array, index);
		return e == null || (whole ? value.equals(e) : value.startsWith(e));
	}

	<T> List<T> page(List<T> all, Map<String, String> p) {
		int size = p.containsKey("pagecount") ? (int) num(p.get("pagecount")) : 10;
		int from = ((p.containsKey("page") ? (int) num(p.get("page")) : 1) - 1) * size;
		return from < 0 || from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
	}

	Message houseList(List<Map<String, String>> hs, Map<String, String> p) {
		MBHouseList.Msg_HouseList.Builder b = MBHouseList.Msg_HouseList.newBuilder();
		for (Map<String, String> h : page(hs, p)) {
			MBHouse.Msg_House.Builder m = item(h);
			double lng = num(p.get("lng")), lat = num(p.get("lat"));
			if (!Double.isNaN(lng) && !Double.isNaN(lat)) m.setDistinct(String.format(Locale.US, "%.2f", km(lng, lat, num(h.get("lng")), num(h.get("lat")))));
			b.addList(m);
		}
		return b.getListCount() == 0 ? null : b.build();
	}

	static double km(double lng1, double lat1, double lng2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	MBHouse.Msg_House.Builder item(Map<String, String> h) {
		List<String[]> imgs = items(h.get("imgs"));
		return MBHouse.Msg_House.newBuilder().setId(h.get("id")).setType(h.get("houseType")).setName(s(h, "name"))
				.setCover(h.containsKey("cover") ? h.get("cover") : imgs.isEmpty() ? "" : imgs.get(0)[1])
				.setPrice(s(h, "price")).setAddress(s(h, "address")).setInfo(s(h, "info")).setVillage(s(h, "village"))
				.setRType(s(h, "rType")).setConstructionArea(s(h, "area")).setOpenTime(s(h, "openTime")).setLng(s(h, "lng")).setLat(s(h, "lat"));
	}

	MBHouseImageList.Msg_HouseImageList.Builder images(Map<String, String> h, boolean roomTypes) {
		MBHouseImageList.Msg_HouseImageList.Builder b = MBHouseImageList.Msg_HouseImageList.newBuilder();
		List<String[]> imgs = items(h.get("imgs"));
		for (int i = 0; i < imgs.size(); i++) {
			String[] g = imgs.get(i);
			if (roomTypes && g.length < 3) continue;
			b.addList(MBHouseImageList.Msg_HouseImage.newBuilder().setId(h.get("id") + "-" + (i + 1)).setGroupId(g[0]).setPath(g[1])
					.setRType(g.length > 2 ? g[2] : "").setArea(g.length > 3 ? g[3] : ""));
		}
		return b.setAllCnt(b.getListCount());
	}

	MBHouse.Msg_House detail(Map<String, String> h, String device) {
		String type = h.get("houseType");
		MBHouse.Msg_House.Builder m = item(h).setImgCnt("" + items(h.get("imgs")).size()).setPhone(s(h, "phone")).setPerson(s(h, "person"))
				.setDiscussCnt("" + discuss.getOrDefault(type + "|" + h.get("id"), Collections.emptyList()).size())
				.setStat(optionText("stat", s(h, "stat"))).setAround(s(h, "around")).setImgs(images(h, true))
				.setHascol(coll(device, "1", type).contains(h.get("id")) ? "1" : "0");
		MBMapList.Msg_MapList.Builder attr = MBMapList.Msg_MapList.newBuilder();
		String region = optionText("area", s(h, "region")), area = s(h, "area") + "平米";
		String[][] rows;
		if (type.equals("1")) {
			rows = new String[][]{{"区域", region}, {"物业类型", optionText("fType", s(h, "fType"))}, {"建筑类型", optionText("hType", s(h, "hType"))}};
		} else if (type.equals("2")) {
			rows = new String[][]{{"总价", fmt(priceValue(h)) + "万"}, {"单价", s(h, "price") + "元/平"}, {"户型", s(h, "rType")},
					{"建筑面积", area}, {"装修", s(h, "decoration")}, {"朝向", s(h, "orientation")}, {"楼层", s(h, "floors")},
					{"房屋类型", optionText("hType2", s(h, "hType"))}, {"车位", s(h, "carport")}, {"年限", s(h, "years")},
					{"区域", region}, {"小区", s(h, "village")}, {"地址", s(h, "address")}};
		} else {
			rows = new String[][]{{"租金", s(h, "price")}, {"类型", s(h, "pType")}, {"户型", s(h, "rType")},
					{"建筑面积", area}, {"装修", s(h, "decoration")}, {"朝向", s(h, "orientation")}, {"楼层", s(h, "floors")},
					{"付款方式", s(h, "pay")}, {"家具", s(h, "furniture")}, {"区域", region}, {"小区", s(h, "village")},
					{"年代", s(h, "years")}, {"地址", s(h, "address")}};
		}
		List<String[]> all = new ArrayList<>(Arrays.asList(rows));
		if (type.equals("1")) all.addAll(items(h.get("attr")));
		for (String[] a : all) attr.addList(MBMapList.Msg_Map.newBuilder().setName(a[0]).setValue(a[1]));
		return m.setAttr(attr).build();
	}
}
