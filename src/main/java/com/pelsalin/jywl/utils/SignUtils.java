/*
 * MD5-based signing of request parameters and checking of server responses, using fastjson to read
 * the response JSON. sign builds a sorted key=value string ending in a fixed key segment and
 * hashes it. verifyResponse rebuilds a string of the same style from three response fields and
 * compares its hash with the response's signature field. Both methods go through md5, which
 * returns lowercase hex.
 */
package com.pelsalin.jywl.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtils {

	public static String md5(String s) {
		MessageDigest msgDigest = null;
		try {
			msgDigest = MessageDigest.getInstance("MD5");
			msgDigest.reset();
			//update
			msgDigest.update(s.getBytes("UTF-8"));// 字节数组转换
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		//digest
		byte[] byteDigest = msgDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		//byte to hex
		for (int i = 0; i < byteDigest.length; i++) {
			// toHexString drops leading zeros, so single-digit bytes are padded. For example, 0x0A
			// becomes "0a", which keeps the 16-byte digest at 32 characters.
			if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1) {
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteDigest[i]));
			} else {
				md5StrBuff.append(Integer.toHexString(0xFF & byteDigest[i]));
			}
		}
		return md5StrBuff.toString();
	}

	public static boolean verifyResponse(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        String respCode = jsonObject.getString("respCode");
        // "-1" rejects and "0" accepts without any signature check. Only other codes are verified
        // against the signature.
        if ("-1".equals(respCode)){
            return false;
        }else if ("0".equals(respCode)){
            return true;
        }else {
            // 其他响应码：校验签名
            String respMsg = jsonObject.getString("respMsg");
            String dataCode = jsonObject.getString("dataCode");
            String reSign = jsonObject.getString("signature");
            String key = "key=YOUR_SIGN_KEY";
            StringBuffer buff = new StringBuffer();
            // Missing fields concatenate as the text "null". The comparison with signature is
            // case-sensitive against lowercase hex.
            buff.append("respCode=" + respCode).append("&")
                    .append("respMsg=" + respMsg).append("&")
                    .append("dataCode=" + dataCode).append("&")
                    .append(key);
            String sign = md5(buff.toString());
            if (sign.equals(reSign)){
                return true;
            }else {
                return false;
            }

        }
    }

	public static String sign(Map<String, String> map) {
		Iterator<String> iter = map.keySet().iterator();
		List<String> list = new ArrayList<String>();
		while (iter.hasNext()) {
			list.add(iter.next());
		}
		// 按键名升序排序
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = i + 1; j < list.size(); j++) {
				String t1 = list.get(i);
				String t2 = list.get(j);
				Integer step = t1.compareTo(t2);
				if (step > 0) {
					list.set(i, t2);
					list.set(j, t1);
				}
			}
		}
		String plain = "";
		for (String t : list) {
			// Every pair ends with "&", so the key segment can be appended directly. For example,
			// {b=2, a=1} gives a=1&b=2& followed by the key. An empty map hashes only the key
			// segment, and null values appear as "null".
			plain += t + "=" + map.get(t) + "&";
		}
		plain += "key=YOUR_SIGN_KEY";
		return md5(plain);
	}
}
