/*
 * Checks that the generated protobuf message classes load their descriptors, that a house list
 * nesting attribute maps and images prints those fields in text form, and that serializing and
 * parsing the list gives an equal message.
 */
package com.alvinor.wifi.fcw.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DescriptorTest {

	@Test
	public void descriptorsLoadAndPrintAHouseList() throws Exception {
		assertEquals("Msg_SearchList", MBSearchList.Msg_SearchList.getDescriptor().getName());
		MBHouse.Msg_House house = MBHouse.Msg_House.newBuilder().setId("7").setName("A")
				.setAttr(MBMapList.Msg_MapList.newBuilder().addList(MBMapList.Msg_Map.newBuilder().setName("n").setValue("v")))
				.setImgs(MBHouseImageList.Msg_HouseImageList.newBuilder().setAllCnt(1)
						.addList(MBHouseImageList.Msg_HouseImage.newBuilder().setPath("a.png")))
				.build();
		MBHouseList.Msg_HouseList list = MBHouseList.Msg_HouseList.newBuilder().addList(house).build();
		String text = list.toString();
		assertTrue(text, text.contains("path: \"a.png\"") && text.contains("value: \"v\""));
		// Round trip through bytes; message equality compares field values.
		assertEquals(list, MBHouseList.Msg_HouseList.parseFrom(list.toByteArray()));
	}
}
