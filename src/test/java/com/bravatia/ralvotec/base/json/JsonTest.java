/*
 * Checks JSON conversion in both directions: JsonUtils with its date, filter, default-value and
 * name processors, the domain beans' toJson and fromJson helpers, path lookups with JsonPathUtils,
 * JsonResult's two output shapes with the MD5 crc, and MessageUser equality. Most tests write a
 * bean, assert on the text and then read it back to compare fields.
 */
package com.bravatia.ralvotec.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bravatia.ralvotec.base.common.ContentType;
import com.bravatia.ralvotec.base.common.JsonResult;
import com.bravatia.ralvotec.base.domain.ChatMessage;
import com.bravatia.ralvotec.base.domain.Content;
import com.bravatia.ralvotec.base.domain.Element;
import com.bravatia.ralvotec.base.domain.Head;
import com.bravatia.ralvotec.base.domain.MessageUser;
import com.bravatia.ralvotec.base.domain.StudentDetail;
import com.bravatia.ralvotec.base.domain.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.junit.Test;

/** JsonUtils with the json-lib processors, the domain beans' JSON helpers, JsonPathUtils and JsonResult. */
public class JsonTest {

    @Test
    public void beanToJsonWithDateProcessorAndBack() throws Exception {
        User user = new User();
        user.setUserId("1001");
        user.setBirthday(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2014-03-05 08:09:10"));
        StudentDetail child = new StudentDetail();
        child.setStudentNo("S1");
        user.setStudents(Collections.singletonList(child));

        String json = JsonUtils.toJson(user);
        // The date processor writes Date fields as text in the same pattern used to parse the
        // birthday above.
        assertTrue(json, json.contains("\"birthday\":\"2014-03-05 08:09:10\""));

        // net.sf.json.JSONObject implements Map, so the parsed object can serve directly as the
        // row usersJsontoListUser reads.
        List<Map<String, Object>> rows = Collections.singletonList((Map<String, Object>) JSONObject.fromObject(json));
        User back = User.usersJsontoListUser(rows).get(0);
        assertEquals("1001", back.getUserId());
        // The round trip must restore the same instant and rebuild the nested list as
        // StudentDetail beans.
        assertEquals(user.getBirthday(), back.getBirthday());
        assertEquals("S1", ((StudentDetail) back.getStudents().get(0)).getStudentNo());
    }

    @Test
    public void chatMessageLeavesOutNullsAndExcludedPropertiesAndReadsBack() {
        ChatMessage message = new ChatMessage();
        message.setId("m1");
        message.setTargetId("t1");
        message.setContent(Content.mix("page", Element.buildElement("a.png", "r1", ContentType.image)));
        message.setSender(MessageUser.buildMessageUser("1001", "s1"));
        message.setReceivers(Arrays.asList(MessageUser.buildMessageUser("2001", "s1", "Han", "st1")));

        String json = message.toJson();
        // targetId was set, so its absence comes from exclusion; title and groupId are left unset
        // and must not appear either.
        assertFalse(json, json.contains("targetId") || json.contains("title") || json.contains("groupId"));

        ChatMessage back = ChatMessage.fromJson(json);
        assertEquals("m1", back.getId());
        // Content.mix files the element under its region id, which must survive the round trip;
        // ContentType.image is written as "img".
        Element element = back.getContent().getElementByRegionId("r1");
        assertEquals("img", element.getElementType());
        assertEquals("a.png", element.getSrc());
        assertEquals("st1", back.getReceivers().get(0).getStudentId());
        assertEquals("1001", back.getSender().getUserId());
        // noMix keeps its last argument as the length, returned as the same text.
        assertEquals("12", Content.noMix("a.amr", ContentType.voice, null, null, "12").getLength());
    }

    @Test
    public void processorsDropDefaultShieldAndRenameProperties() {
        User user = new User();
        user.setUserNick("Han");
        user.setUserPassword("secret");

        // With no filter, an unset String property is written as an empty string rather than
        // omitted.
        assertTrue(JsonUtils.toJson(user).contains("\"email\":\"\""));
        // NullAvoidFilter drops the unset email entirely, and PasswordShieldFilter keeps ordinary
        // fields while leaving the password value out.
        String avoided = JsonUtils.toJson(user, new String[0], new NullAvoidFilter());
        assertFalse(avoided, avoided.contains("email"));
        String shielded = JsonUtils.toJson(user, new String[0], new PasswordShieldFilter());
        assertTrue(shielded.contains("\"userNick\":\"Han\"") && !shielded.contains("secret"));

        JsonConfig config = new JsonConfig();
        // With a plain JsonConfig the default-value processor writes unset Strings as JSON null,
        // and the name processor lowercases User's property names, so userNick becomes usernick.
        config.registerDefaultValueProcessor(String.class, new NullDefaultValueProcessor());
        config.registerJsonPropertyNameProcessor(User.class, new PropertyLowCaseConverter());
        String json = JSONObject.fromObject(user, config).toString();
        assertTrue(json, json.contains("\"email\":null") && json.contains("\"usernick\":\"Han\""));
    }

    @Test
    public void jsonPathReadsValuesAndBeans() {
        String json = "{\"school\":{\"head\":{\"version\":\"2.0\",\"messageId\":\"m9\"},"
                + "\"classes\":[{\"name\":\"一班\"},{\"name\":\"二班\"}]}}";
        // Path array indexes are zero-based, so classes[1] selects the second class.
        assertEquals("二班", JsonPathUtils.getValue(json, "$.school.classes[1].name", String.class));
        // toBean binds the object found at the path onto a Head by property name.
        Head head = JsonPathUtils.toBean(json, "$.school.head", Head.class);
        assertEquals("2.0", head.getVersion());
        assertEquals("m9", head.getMessageId());
    }

    @Test
    public void jsonResultVersion2CarriesDataAsJsonWithItsCrc() throws Exception {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("count", 3);
        JsonResult result = JsonResult.buildJsonResult(true, data, "ok");

        Map<String, Object> withoutHead = result.toMap();
        assertEquals(data, withoutHead.get("data"));
        assertFalse(withoutHead.containsKey("head"));

        // Setting version 2.0 turns data into its JSON text and adds a head whose crc is the MD5
        // of that text followed by a fixed suffix, as 32 lowercase hex digits.
        Map<String, Object> withHead = result.setHead("version", "2.0").toMap();
        String dataJson = (String) withHead.get("data");
        assertEquals("{\"count\":3}", dataJson);
        byte[] md5 = MessageDigest.getInstance("MD5").digest((dataJson + "CRC_MD5_KEY_PLACEHOLDER").getBytes(StandardCharsets.UTF_8));
        // %032x restores leading zeros that BigInteger's hex form drops, so a digest starting with
        // byte 0x0a still yields 32 digits.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), ((Map<?, ?>) withHead.get("head")).get("crc"));
        assertEquals("0", withHead.get("code"));

        // A fail result with a user-not-found message carries code 20002.
        assertEquals("20002", JsonResult.fail("查询失败：用户名不存在").getCode());
    }

    @Test
    public void messageUsersAreEqualByRole() {
        // For user 1001 equality and hash follow the second argument and ignore the fourth; for
        // user 2001 equality follows the fourth and ignores the second.
        MessageUser teacher = MessageUser.buildMessageUser("1001", "s1", "Li", "st1");
        assertEquals(teacher, MessageUser.buildMessageUser("1001", "s1", "Li", "st2"));
        assertEquals(teacher.hashCode(), MessageUser.buildMessageUser("1001", "s1", "Li", "st2").hashCode());
        assertNotEquals(teacher, MessageUser.buildMessageUser("1001", "s2", "Li", "st1"));
        MessageUser parent = MessageUser.buildMessageUser("2001", "s1", "Han", "st1");
        assertEquals(parent, MessageUser.buildMessageUser("2001", "s2", "Han", "st1"));
        assertNotEquals(parent, MessageUser.buildMessageUser("2001", "s1", "Han", "st2"));
    }
}
