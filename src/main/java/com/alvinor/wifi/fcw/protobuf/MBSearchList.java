/*
 * Defines the Msg_SearchList protocol buffer message, which holds six optional
 * MBMapList.Msg_MapList sub-messages under field numbers 1 to 6, together with its immutable
 * message class, a mutable Builder and the static descriptor setup. Parsing always goes through
 * newBuilder().mergeFrom(...), which reads tags into the builder, then buildParsed, which uses
 * buildPartial to copy the builder's values and presence bits into a new message. Both the message
 * and the builder track which fields are set in bitField0_, bits 0x01 to 0x20 in field order.
 * writeTo and getSerializedSize emit only the fields whose bit is set. The static block at the end
 * builds the file descriptor and fills the descriptor and field accessor table that both classes
 * return, and reflective access depends on that having run.
 */
package com.alvinor.wifi.fcw.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("all")
public final class MBSearchList {
	/**
	 * Private and empty, so the outer class serves only as a holder for the nested types and the
	 * static descriptor state.
	 */
	private MBSearchList() {
	}

	/**
	 * The body is empty, so calling this adds nothing to the given registry.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * The message and its Builder both implement this, so code that only reads fields can accept
	 * either one. Each of the six fields has the same three accessors, and has... is the only way
	 * to tell an unset field from one set to an empty Msg_MapList.
	 */
	public interface Msg_SearchListOrBuilder extends MessageOrBuilder {

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList areaList = 1;
		boolean hasAreaList();

		/**
		 * In both implementations this returns a default Msg_MapList rather than null when the
		 * field is unset, so callers must check hasAreaList to know whether it was sent.
		 */
		MBMapList.Msg_MapList getAreaList();

		MBMapList.Msg_MapListOrBuilder getAreaListOrBuilder();

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList fTypeList = 2;
		boolean hasFTypeList();

		MBMapList.Msg_MapList getFTypeList();

		MBMapList.Msg_MapListOrBuilder getFTypeListOrBuilder();

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList hTypeList = 3;
		boolean hasHTypeList();

		MBMapList.Msg_MapList getHTypeList();

		MBMapList.Msg_MapListOrBuilder getHTypeListOrBuilder();

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList statList = 4;
		boolean hasStatList();

		MBMapList.Msg_MapList getStatList();

		MBMapList.Msg_MapListOrBuilder getStatListOrBuilder();

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList rTypeList = 5;
		boolean hasRTypeList();

		MBMapList.Msg_MapList getRTypeList();

		MBMapList.Msg_MapListOrBuilder getRTypeListOrBuilder();

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList pTypeList = 6;
		boolean hasPTypeList();

		MBMapList.Msg_MapList getPTypeList();

		MBMapList.Msg_MapListOrBuilder getPTypeListOrBuilder();
	}

	/**
	 * Instances are filled only by Builder.buildPartial and are not changed afterwards, which is
	 * why the serialized size and the initialized flag can be cached on first use.
	 */
	public static final class Msg_SearchList extends GeneratedMessage
			implements Msg_SearchListOrBuilder {
		// Use Msg_SearchList.newBuilder() to construct.
		private Msg_SearchList(Builder builder) {
			// Hands the builder to the base class, which takes over the builder's unknown fields
			// for this message.
			super(builder);
		}

		/**
		 * Used only to create the shared default instance; its fields are filled by initFields in
		 * the static block below, not here.
		 */
		private Msg_SearchList(boolean noInit) {
		}

		/**
		 * Shared empty instance with no presence bits set. Builder.mergeFrom compares against it
		 * by reference to skip merging a message that carries nothing.
		 */
		private static final Msg_SearchList defaultInstance;

		public static Msg_SearchList getDefaultInstance() {
			return defaultInstance;
		}

		public Msg_SearchList getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Returns the static descriptor that the outer class's static block assigns. It is null if
		 * read before that block has finished.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return MBSearchList.internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return MBSearchList.internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_fieldAccessorTable;
		}

		/**
		 * Presence bits: 0x01 areaList, 0x02 fTypeList, 0x04 hTypeList, 0x08 statList, 0x10
		 * rTypeList, 0x20 pTypeList. For example, a message with only areaList and statList set
		 * holds 0x09.
		 */
		private int bitField0_;
		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList areaList = 1;
		public static final int AREALIST_FIELD_NUMBER = 1;
		/**
		 * Never null in a message produced by buildPartial or in the default instance; an unset
		 * field holds the Msg_MapList default instance.
		 */
		private MBMapList.Msg_MapList areaList_;

		/**
		 * Tests bit 0x01 only. The field value itself cannot show presence, because an unset field
		 * still holds a default Msg_MapList.
		 */
		public boolean hasAreaList() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public MBMapList.Msg_MapList getAreaList() {
			return areaList_;
		}

		/**
		 * The stored message is returned directly, since an immutable message already satisfies
		 * the OrBuilder interface.
		 */
		public MBMapList.Msg_MapListOrBuilder getAreaListOrBuilder() {
			return areaList_;
		}

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList fTypeList = 2;
		public static final int FTYPELIST_FIELD_NUMBER = 2;
		private MBMapList.Msg_MapList fTypeList_;

		public boolean hasFTypeList() {
			// Bit 0x02 marks fTypeList, field number 2.
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public MBMapList.Msg_MapList getFTypeList() {
			return fTypeList_;
		}

		public MBMapList.Msg_MapListOrBuilder getFTypeListOrBuilder() {
			return fTypeList_;
		}

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList hTypeList = 3;
		public static final int HTYPELIST_FIELD_NUMBER = 3;
		private MBMapList.Msg_MapList hTypeList_;

		public boolean hasHTypeList() {
			// Bit 0x04 marks hTypeList, field number 3.
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public MBMapList.Msg_MapList getHTypeList() {
			return hTypeList_;
		}

		public MBMapList.Msg_MapListOrBuilder getHTypeListOrBuilder() {
			return hTypeList_;
		}

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList statList = 4;
		public static final int STATLIST_FIELD_NUMBER = 4;
		private MBMapList.Msg_MapList statList_;

		public boolean hasStatList() {
			// Bit 0x08 marks statList, field number 4.
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public MBMapList.Msg_MapList getStatList() {
			return statList_;
		}

		public MBMapList.Msg_MapListOrBuilder getStatListOrBuilder() {
			return statList_;
		}

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList rTypeList = 5;
		public static final int RTYPELIST_FIELD_NUMBER = 5;
		private MBMapList.Msg_MapList rTypeList_;

		public boolean hasRTypeList() {
			// Bit 0x10 marks rTypeList, field number 5.
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public MBMapList.Msg_MapList getRTypeList() {
			return rTypeList_;
		}

		public MBMapList.Msg_MapListOrBuilder getRTypeListOrBuilder() {
			return rTypeList_;
		}

		// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList pTypeList = 6;
		public static final int PTYPELIST_FIELD_NUMBER = 6;
		private MBMapList.Msg_MapList pTypeList_;

		public boolean hasPTypeList() {
			// Bit 0x20 marks pTypeList, field number 6.
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public MBMapList.Msg_MapList getPTypeList() {
			return pTypeList_;
		}

		public MBMapList.Msg_MapListOrBuilder getPTypeListOrBuilder() {
			return pTypeList_;
		}

		/**
		 * Called only from the static block, on the default instance, so that its six getters
		 * return empty Msg_MapList values instead of null.
		 */
		private void initFields() {
			areaList_ = MBMapList.Msg_MapList.getDefaultInstance();
			fTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
			hTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
			statList_ = MBMapList.Msg_MapList.getDefaultInstance();
			rTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
			pTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
		}

		/**
		 * Tri-state cache: -1 means not yet computed and 1 means initialized.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * The message has no required fields, so the first call stores 1 and every call returns
		 * true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Computes and caches the sizes first, including those of nested messages, because
			// writeMessage writes a length prefix taken from each sub-message's cached size.
			getSerializedSize();
			// Fields are written in field-number order and only when their presence bit is set, so
			// an unset field costs no bytes.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeMessage(1, areaList_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeMessage(2, fTypeList_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeMessage(3, hTypeList_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeMessage(4, statList_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeMessage(5, rTypeList_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeMessage(6, pTypeList_);
			}
			// Unknown fields kept from parsing are written after the known ones, so data this
			// class does not recognise is passed through unchanged.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means not yet computed. Caching is possible because nothing changes a message after
		 * buildPartial has filled it.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// computeMessageSize counts the tag, the length varint and the body. For example,
				// a Msg_MapList whose serialized size is 0 adds 2 bytes for field 1: one for the
				// tag and one for the zero length.
				size += CodedOutputStream.computeMessageSize(1, areaList_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeMessageSize(2, fTypeList_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeMessageSize(3, hTypeList_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeMessageSize(4, statList_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeMessageSize(5, rTypeList_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeMessageSize(6, pTypeList_);
			}
			// Unknown fields are included so the total matches exactly what writeTo emits.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Each parseFrom variant creates a fresh builder, merges the input into it and finishes
		 * with buildParsed, so a malformed input is reported as InvalidProtocolBufferException
		 * instead of producing a message.
		 */
		public static Msg_SearchList parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Msg_SearchList parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Msg_SearchList parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data).buildParsed();
		}

		public static Msg_SearchList parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
		}

		public static Msg_SearchList parseFrom(InputStream input) throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Msg_SearchList parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Reads one length-prefixed message. It returns null instead of throwing when
		 * mergeDelimitedFrom reports that the stream ended before any prefix was read.
		 */
		public static Msg_SearchList parseDelimitedFrom(InputStream input)
				throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static Msg_SearchList parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
				return builder.buildParsed();
			} else {
				return null;
			}
		}

		public static Msg_SearchList parseFrom(CodedInputStream input)
				throws IOException {
			return newBuilder().mergeFrom(input).buildParsed();
		}

		public static Msg_SearchList parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
		}

		/**
		 * Every builder starts empty, with all six presence bits clear.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the prototype's set fields and its unknown fields, through
		 * Builder.mergeFrom.
		 */
		public static Builder newBuilder(Msg_SearchList prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * The parent passed here is notified through onChanged when this builder is changed, which
		 * lets nested builders keep an enclosing builder up to date.
		 */
		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Holds each field either as a plain message value or, after its get...Builder method has
		 * been called, inside a SingleFieldBuilder. Exactly one of the two holds a given field at
		 * a time.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements MBSearchList.Msg_SearchListOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return MBSearchList.internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return MBSearchList.internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_fieldAccessorTable;
			}

			// Construct using
			// com.alvinor.wifi.fcw.protobuf.MBSearchList.Msg_SearchList.newBuilder()
			private Builder() {
				// The public constructor path, reached only through create(), so the builder has
				// no parent.
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// When the base class's alwaysUseFieldBuilders flag is on, all six nested field
				// builders are created at once. Otherwise each is created only when first needed.
				if (MBSearchList.Msg_SearchList.alwaysUseFieldBuilders) {
					getAreaListFieldBuilder();
					getFTypeListFieldBuilder();
					getHTypeListFieldBuilder();
					getStatListFieldBuilder();
					getRTypeListFieldBuilder();
					getPTypeListFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Each field is reset where it currently lives, either by replacing the plain value
			 * with the default or by clearing the nested builder, and then its presence bit is
			 * dropped.
			 */
			public Builder clear() {
				super.clear();
				if (areaListBuilder_ == null) {
					areaList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					areaListBuilder_.clear();
				}
				// For example, if all six fields were set, bitField0_ goes from 0x3F to 0x3E here,
				// and it reaches 0 after the last clear below.
				bitField0_ = (bitField0_ & ~0x00000001);
				if (fTypeListBuilder_ == null) {
					fTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					fTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				if (hTypeListBuilder_ == null) {
					hTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					hTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				if (statListBuilder_ == null) {
					statList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					statListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				if (rTypeListBuilder_ == null) {
					rTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					rTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				if (pTypeListBuilder_ == null) {
					pTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
				} else {
					pTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			public Builder clone() {
				// Builds a snapshot and merges it into a new builder. Because mergeFrom copies
				// only set fields, unset fields stay unset in the copy.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return MBSearchList.Msg_SearchList.getDescriptor();
			}

			public MBSearchList.Msg_SearchList getDefaultInstanceForType() {
				return MBSearchList.Msg_SearchList.getDefaultInstance();
			}

			/**
			 * The isInitialized check can never fail for this message type, since it has no
			 * required fields. The check is kept for the standard build contract.
			 */
			public MBSearchList.Msg_SearchList build() {
				MBSearchList.Msg_SearchList result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Same as build but raises InvalidProtocolBufferException, which is what the parseFrom
			 * methods declare to their callers.
			 */
			private MBSearchList.Msg_SearchList buildParsed()
					throws InvalidProtocolBufferException {
				MBSearchList.Msg_SearchList result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result)
							.asInvalidProtocolBufferException();
				}
				return result;
			}

			/**
			 * Copies each presence bit one at a time and each field value regardless of its bit,
			 * so an unset field carries the default Msg_MapList into the result. For example, a
			 * builder bitField0_ of 0x05 produces a message with 0x05, with areaList and hTypeList
			 * set.
			 */
			public MBSearchList.Msg_SearchList buildPartial() {
				MBSearchList.Msg_SearchList result = new MBSearchList.Msg_SearchList(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// A nested builder, once created, takes precedence because the plain field was set
				// to null when it was created.
				if (areaListBuilder_ == null) {
					result.areaList_ = areaList_;
				} else {
					result.areaList_ = areaListBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				if (fTypeListBuilder_ == null) {
					result.fTypeList_ = fTypeList_;
				} else {
					result.fTypeList_ = fTypeListBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				if (hTypeListBuilder_ == null) {
					result.hTypeList_ = hTypeList_;
				} else {
					result.hTypeList_ = hTypeListBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				if (statListBuilder_ == null) {
					result.statList_ = statList_;
				} else {
					result.statList_ = statListBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				if (rTypeListBuilder_ == null) {
					result.rTypeList_ = rTypeList_;
				} else {
					result.rTypeList_ = rTypeListBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				if (pTypeListBuilder_ == null) {
					result.pTypeList_ = pTypeList_;
				} else {
					result.pTypeList_ = pTypeListBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				// Tells the base class that the builder has been built, so a later change will
				// notify its parent again.
				onBuilt();
				return result;
			}

			/**
			 * Messages of this same type take the fast typed path, and anything else falls back to
			 * the base class's descriptor-driven merge.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof MBSearchList.Msg_SearchList) {
					return mergeFrom((MBSearchList.Msg_SearchList) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(MBSearchList.Msg_SearchList other) {
				// A reference check against the shared empty instance skips a merge that could not
				// change anything.
				if (other == MBSearchList.Msg_SearchList.getDefaultInstance())
					return this;
				// Only set fields are merged, and sub-messages are merged field by field into any
				// existing value rather than replaced.
				if (other.hasAreaList()) {
					mergeAreaList(other.getAreaList());
				}
				if (other.hasFTypeList()) {
					mergeFTypeList(other.getFTypeList());
				}
				if (other.hasHTypeList()) {
					mergeHTypeList(other.getHTypeList());
				}
				if (other.hasStatList()) {
					mergeStatList(other.getStatList());
				}
				if (other.hasRTypeList()) {
					mergeRTypeList(other.getRTypeList());
				}
				if (other.hasPTypeList()) {
					mergePTypeList(other.getPTypeList());
				}
				// The other message's unknown fields are added to this builder's own, so neither
				// set is lost.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				// With no required fields, a builder can always be built.
				return true;
			}

			/**
			 * Reads tags until the end of the input. Each tag is the field number shifted left by
			 * 3 bits, OR'd with wire type 2 for length-delimited data. For example, field 1 gives
			 * (1 << 3) | 2 = 10, and field 6 gives 50.
			 */
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				// Seeded with the builder's current unknown fields so a second merge adds to them
				// instead of discarding them.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet
						.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					// A tag of 0 means the input is exhausted. The collected unknown fields are
					// stored before returning.
					case 0:
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					default: {
						// An unrecognised tag is stored as an unknown field. A false result means
						// an end-group tag was read, which ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry,
								tag)) {
							this.setUnknownFields(unknownFields.build());
							onChanged();
							return this;
						}
						break;
					}
					// Field 1 as a length-delimited sub-message.
					case 10: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						// If areaList is already present, the new bytes are merged into the
						// existing value, so a field that appears twice in the input combines both
						// occurrences.
						if (hasAreaList()) {
							subBuilder.mergeFrom(getAreaList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						// buildPartial skips the nested initialization check, and setAreaList also
						// sets presence bit 0x01.
						setAreaList(subBuilder.buildPartial());
						break;
					}
					// Tag 18 is field 2, fTypeList, and it follows the same merge-then-set steps
					// as field 1.
					case 18: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						if (hasFTypeList()) {
							subBuilder.mergeFrom(getFTypeList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setFTypeList(subBuilder.buildPartial());
						break;
					}
					// Tag 26 is field 3, hTypeList.
					case 26: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						if (hasHTypeList()) {
							subBuilder.mergeFrom(getHTypeList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setHTypeList(subBuilder.buildPartial());
						break;
					}
					// Tag 34 is field 4, statList.
					case 34: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						if (hasStatList()) {
							subBuilder.mergeFrom(getStatList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setStatList(subBuilder.buildPartial());
						break;
					}
					// Tag 42 is field 5, rTypeList.
					case 42: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						if (hasRTypeList()) {
							subBuilder.mergeFrom(getRTypeList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setRTypeList(subBuilder.buildPartial());
						break;
					}
					// Tag 50 is field 6, pTypeList.
					case 50: {
						MBMapList.Msg_MapList.Builder subBuilder = MBMapList.Msg_MapList
								.newBuilder();
						if (hasPTypeList()) {
							subBuilder.mergeFrom(getPTypeList());
						}
						input.readMessage(subBuilder, extensionRegistry);
						setPTypeList(subBuilder.buildPartial());
						break;
					}
					}
				}
			}

			/**
			 * Uses the same bit layout as the message's bitField0_, and buildPartial copies it
			 * across bit by bit.
			 */
			private int bitField0_;

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList areaList = 1;
			private MBMapList.Msg_MapList areaList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Null until getAreaListFieldBuilder runs. After that it owns the value and areaList_
			 * is null, which is why every accessor checks it first.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> areaListBuilder_;

			public boolean hasAreaList() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public MBMapList.Msg_MapList getAreaList() {
				// Reads the plain value or the nested builder's current message, whichever holds
				// the field at the moment.
				if (areaListBuilder_ == null) {
					return areaList_;
				} else {
					return areaListBuilder_.getMessage();
				}
			}

			public Builder setAreaList(MBMapList.Msg_MapList value) {
				if (areaListBuilder_ == null) {
					// A null value is rejected here, before the presence bit is set, so a failed
					// call leaves the builder unchanged.
					if (value == null) {
						throw new NullPointerException();
					}
					areaList_ = value;
					onChanged();
				} else {
					areaListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * The given builder is built at once, so later changes to builderForValue do not reach
			 * this field.
			 */
			public Builder setAreaList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (areaListBuilder_ == null) {
					areaList_ = builderForValue.build();
					onChanged();
				} else {
					areaListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * Merges into the current value only when it is present and is not the shared default.
			 * Otherwise value is adopted as it is. For example, merging into an unset field simply
			 * stores value.
			 */
			public Builder mergeAreaList(MBMapList.Msg_MapList value) {
				if (areaListBuilder_ == null) {
					if (((bitField0_ & 0x00000001) == 0x00000001)
							&& areaList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						// The existing message is immutable, so it is copied into a new
						// Msg_MapList builder, merged and rebuilt.
						areaList_ = MBMapList.Msg_MapList.newBuilder(areaList_)
								.mergeFrom(value).buildPartial();
					} else {
						areaList_ = value;
					}
					onChanged();
				} else {
					areaListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * Resets the value in whichever place holds it and clears bit 0x01, so hasAreaList
			 * becomes false.
			 */
			public Builder clearAreaList() {
				if (areaListBuilder_ == null) {
					areaList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					areaListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			/**
			 * Sets the presence bit before returning a nested builder, so the field counts as set
			 * even if the caller never changes anything through it.
			 */
			public MBMapList.Msg_MapList.Builder getAreaListBuilder() {
				bitField0_ |= 0x00000001;
				onChanged();
				return getAreaListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getAreaListOrBuilder() {
				if (areaListBuilder_ != null) {
					return areaListBuilder_.getMessageOrBuilder();
				} else {
					return areaList_;
				}
			}

			/**
			 * Created lazily and seeded with the current value. The plain field is then set to
			 * null, so the nested builder becomes the only holder of the value from that point on.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getAreaListFieldBuilder() {
				if (areaListBuilder_ == null) {
					areaListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							areaList_, this.getParentForChildren(), isClean());
					areaList_ = null;
				}
				return areaListBuilder_;
			}

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList fTypeList = 2;
			private MBMapList.Msg_MapList fTypeList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Nested builder for fTypeList, following the same ownership rule as areaListBuilder_,
			 * with presence bit 0x02.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> fTypeListBuilder_;

			public boolean hasFTypeList() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public MBMapList.Msg_MapList getFTypeList() {
				if (fTypeListBuilder_ == null) {
					return fTypeList_;
				} else {
					return fTypeListBuilder_.getMessage();
				}
			}

			public Builder setFTypeList(MBMapList.Msg_MapList value) {
				if (fTypeListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fTypeList_ = value;
					onChanged();
				} else {
					fTypeListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder setFTypeList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (fTypeListBuilder_ == null) {
					fTypeList_ = builderForValue.build();
					onChanged();
				} else {
					fTypeListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			/**
			 * Follows the same rule as mergeAreaList: field-by-field merge only when fTypeList is
			 * present and not the shared default, otherwise the value is replaced.
			 */
			public Builder mergeFTypeList(MBMapList.Msg_MapList value) {
				if (fTypeListBuilder_ == null) {
					if (((bitField0_ & 0x00000002) == 0x00000002)
							&& fTypeList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						fTypeList_ = MBMapList.Msg_MapList.newBuilder(fTypeList_)
								.mergeFrom(value).buildPartial();
					} else {
						fTypeList_ = value;
					}
					onChanged();
				} else {
					fTypeListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder clearFTypeList() {
				if (fTypeListBuilder_ == null) {
					fTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					fTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			/**
			 * Marks fTypeList present with bit 0x02 before handing out the nested builder.
			 */
			public MBMapList.Msg_MapList.Builder getFTypeListBuilder() {
				bitField0_ |= 0x00000002;
				onChanged();
				return getFTypeListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getFTypeListOrBuilder() {
				if (fTypeListBuilder_ != null) {
					return fTypeListBuilder_.getMessageOrBuilder();
				} else {
					return fTypeList_;
				}
			}

			/**
			 * Moves fTypeList into a new nested builder and sets the plain field to null.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getFTypeListFieldBuilder() {
				if (fTypeListBuilder_ == null) {
					fTypeListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							fTypeList_, this.getParentForChildren(), isClean());
					fTypeList_ = null;
				}
				return fTypeListBuilder_;
			}

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList hTypeList = 3;
			private MBMapList.Msg_MapList hTypeList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Nested builder for hTypeList, which uses presence bit 0x04.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> hTypeListBuilder_;

			public boolean hasHTypeList() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public MBMapList.Msg_MapList getHTypeList() {
				if (hTypeListBuilder_ == null) {
					return hTypeList_;
				} else {
					return hTypeListBuilder_.getMessage();
				}
			}

			public Builder setHTypeList(MBMapList.Msg_MapList value) {
				if (hTypeListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					hTypeList_ = value;
					onChanged();
				} else {
					hTypeListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder setHTypeList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (hTypeListBuilder_ == null) {
					hTypeList_ = builderForValue.build();
					onChanged();
				} else {
					hTypeListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * Merges field by field only when hTypeList is present and not the default; otherwise
			 * value replaces it.
			 */
			public Builder mergeHTypeList(MBMapList.Msg_MapList value) {
				if (hTypeListBuilder_ == null) {
					if (((bitField0_ & 0x00000004) == 0x00000004)
							&& hTypeList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						hTypeList_ = MBMapList.Msg_MapList.newBuilder(hTypeList_)
								.mergeFrom(value).buildPartial();
					} else {
						hTypeList_ = value;
					}
					onChanged();
				} else {
					hTypeListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder clearHTypeList() {
				if (hTypeListBuilder_ == null) {
					hTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					hTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			/**
			 * Marks hTypeList present with bit 0x04 before returning the nested builder.
			 */
			public MBMapList.Msg_MapList.Builder getHTypeListBuilder() {
				bitField0_ |= 0x00000004;
				onChanged();
				return getHTypeListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getHTypeListOrBuilder() {
				if (hTypeListBuilder_ != null) {
					return hTypeListBuilder_.getMessageOrBuilder();
				} else {
					return hTypeList_;
				}
			}

			/**
			 * Moves hTypeList into a new nested builder, after which the plain field is null.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getHTypeListFieldBuilder() {
				if (hTypeListBuilder_ == null) {
					hTypeListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							hTypeList_, this.getParentForChildren(), isClean());
					hTypeList_ = null;
				}
				return hTypeListBuilder_;
			}

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList statList = 4;
			private MBMapList.Msg_MapList statList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Nested builder for statList, which uses presence bit 0x08.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> statListBuilder_;

			public boolean hasStatList() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public MBMapList.Msg_MapList getStatList() {
				if (statListBuilder_ == null) {
					return statList_;
				} else {
					return statListBuilder_.getMessage();
				}
			}

			public Builder setStatList(MBMapList.Msg_MapList value) {
				if (statListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					statList_ = value;
					onChanged();
				} else {
					statListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder setStatList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (statListBuilder_ == null) {
					statList_ = builderForValue.build();
					onChanged();
				} else {
					statListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * Merges field by field only when statList is present and not the default; otherwise
			 * value replaces it.
			 */
			public Builder mergeStatList(MBMapList.Msg_MapList value) {
				if (statListBuilder_ == null) {
					if (((bitField0_ & 0x00000008) == 0x00000008)
							&& statList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						statList_ = MBMapList.Msg_MapList.newBuilder(statList_)
								.mergeFrom(value).buildPartial();
					} else {
						statList_ = value;
					}
					onChanged();
				} else {
					statListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder clearStatList() {
				if (statListBuilder_ == null) {
					statList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					statListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			/**
			 * Marks statList present with bit 0x08 before returning the nested builder.
			 */
			public MBMapList.Msg_MapList.Builder getStatListBuilder() {
				bitField0_ |= 0x00000008;
				onChanged();
				return getStatListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getStatListOrBuilder() {
				if (statListBuilder_ != null) {
					return statListBuilder_.getMessageOrBuilder();
				} else {
					return statList_;
				}
			}

			/**
			 * Moves statList into a new nested builder, after which the plain field is null.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getStatListFieldBuilder() {
				if (statListBuilder_ == null) {
					statListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							statList_, this.getParentForChildren(), isClean());
					statList_ = null;
				}
				return statListBuilder_;
			}

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList rTypeList = 5;
			private MBMapList.Msg_MapList rTypeList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Nested builder for rTypeList, which uses presence bit 0x10.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> rTypeListBuilder_;

			public boolean hasRTypeList() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			public MBMapList.Msg_MapList getRTypeList() {
				if (rTypeListBuilder_ == null) {
					return rTypeList_;
				} else {
					return rTypeListBuilder_.getMessage();
				}
			}

			public Builder setRTypeList(MBMapList.Msg_MapList value) {
				if (rTypeListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					rTypeList_ = value;
					onChanged();
				} else {
					rTypeListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder setRTypeList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (rTypeListBuilder_ == null) {
					rTypeList_ = builderForValue.build();
					onChanged();
				} else {
					rTypeListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * Merges field by field only when rTypeList is present and not the default; otherwise
			 * value replaces it.
			 */
			public Builder mergeRTypeList(MBMapList.Msg_MapList value) {
				if (rTypeListBuilder_ == null) {
					if (((bitField0_ & 0x00000010) == 0x00000010)
							&& rTypeList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						rTypeList_ = MBMapList.Msg_MapList.newBuilder(rTypeList_)
								.mergeFrom(value).buildPartial();
					} else {
						rTypeList_ = value;
					}
					onChanged();
				} else {
					rTypeListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder clearRTypeList() {
				if (rTypeListBuilder_ == null) {
					rTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					rTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			/**
			 * Marks rTypeList present with bit 0x10 before returning the nested builder.
			 */
			public MBMapList.Msg_MapList.Builder getRTypeListBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getRTypeListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getRTypeListOrBuilder() {
				if (rTypeListBuilder_ != null) {
					return rTypeListBuilder_.getMessageOrBuilder();
				} else {
					return rTypeList_;
				}
			}

			/**
			 * Moves rTypeList into a new nested builder, after which the plain field is null.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getRTypeListFieldBuilder() {
				if (rTypeListBuilder_ == null) {
					rTypeListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							rTypeList_, this.getParentForChildren(), isClean());
					rTypeList_ = null;
				}
				return rTypeListBuilder_;
			}

			// optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList pTypeList = 6;
			private MBMapList.Msg_MapList pTypeList_ = MBMapList.Msg_MapList
					.getDefaultInstance();
			/**
			 * Nested builder for pTypeList, which uses presence bit 0x20.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> pTypeListBuilder_;

			public boolean hasPTypeList() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public MBMapList.Msg_MapList getPTypeList() {
				if (pTypeListBuilder_ == null) {
					return pTypeList_;
				} else {
					return pTypeListBuilder_.getMessage();
				}
			}

			public Builder setPTypeList(MBMapList.Msg_MapList value) {
				if (pTypeListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					pTypeList_ = value;
					onChanged();
				} else {
					pTypeListBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			public Builder setPTypeList(MBMapList.Msg_MapList.Builder builderForValue) {
				if (pTypeListBuilder_ == null) {
					pTypeList_ = builderForValue.build();
					onChanged();
				} else {
					pTypeListBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			/**
			 * Merges field by field only when pTypeList is present and not the default; otherwise
			 * value replaces it.
			 */
			public Builder mergePTypeList(MBMapList.Msg_MapList value) {
				if (pTypeListBuilder_ == null) {
					if (((bitField0_ & 0x00000020) == 0x00000020)
							&& pTypeList_ != MBMapList.Msg_MapList.getDefaultInstance()) {
						pTypeList_ = MBMapList.Msg_MapList.newBuilder(pTypeList_)
								.mergeFrom(value).buildPartial();
					} else {
						pTypeList_ = value;
					}
					onChanged();
				} else {
					pTypeListBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			public Builder clearPTypeList() {
				if (pTypeListBuilder_ == null) {
					pTypeList_ = MBMapList.Msg_MapList.getDefaultInstance();
					onChanged();
				} else {
					pTypeListBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * Marks pTypeList present with bit 0x20 before returning the nested builder.
			 */
			public MBMapList.Msg_MapList.Builder getPTypeListBuilder() {
				bitField0_ |= 0x00000020;
				onChanged();
				return getPTypeListFieldBuilder().getBuilder();
			}

			public MBMapList.Msg_MapListOrBuilder getPTypeListOrBuilder() {
				if (pTypeListBuilder_ != null) {
					return pTypeListBuilder_.getMessageOrBuilder();
				} else {
					return pTypeList_;
				}
			}

			/**
			 * Moves pTypeList into a new nested builder, after which the plain field is null.
			 */
			private SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder> getPTypeListFieldBuilder() {
				if (pTypeListBuilder_ == null) {
					pTypeListBuilder_ = new SingleFieldBuilder<MBMapList.Msg_MapList, MBMapList.Msg_MapList.Builder, MBMapList.Msg_MapListOrBuilder>(
							pTypeList_, this.getParentForChildren(), isClean());
					pTypeList_ = null;
				}
				return pTypeListBuilder_;
			}

			// @@protoc_insertion_point(builder_scope:com.alvinor.wifi.fcw.protobuf.Msg_SearchList)
		}

		static {
			// The default instance is created and filled here, so getDefaultInstance and the
			// builders' initial field values are available once the class has loaded.
			defaultInstance = new Msg_SearchList(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:com.alvinor.wifi.fcw.protobuf.Msg_SearchList)
	}

	/**
	 * Both of these are assigned only by the assigner callback in the static block below.
	 */
	private static Descriptors.Descriptor internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_fieldAccessorTable;

	/**
	 * Returns the file-level descriptor, which is set by the same static block.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized file descriptor data, split into string pieces, which the protobuf runtime
		// parses to describe this message and its six fields.
		java.lang.String[] descriptorData = { "\n" + "\024FCW_SearchList.proto\022\035com.alvinor."
				+ "wifi.fcw.protobuf\032\021FCW_MapList.proto\"\210" + "\003\n"
				+ "\016Msg_SearchList\022<\n" + "\010areaList\030\001 \001(\0132*.com.alvinor" + ".wifi."
				+ "fcw.protobuf.Msg_MapList\022=\n"
				+ "\tfTypeList\030\002 \001(\0132*.com.alvinor.wif" + "i.fcw.pr"
				+ "otobuf.Msg_MapList\022=\n" + "\thTypeList\030\003 \001(\0132*.com.alvinor"
				+ ".wifi.f" + "cw.protobuf.Msg_MapList\022<\n"
				+ "\010statList\030\004 \001(\0132*.com.alvinor.wifi" + ".fcw.protob"
				+ "uf.Msg_MapList\022=\n" + "\trTypeList\030\005 \001(\0132*.com.alvinor.w"
				+ "ifi.fcw." + "protobuf.Msg_MapList\022=\n"
				+ "\tpType" + "List\030\006 \001(\0132*.com.alvinor.wifi.fcw.prot"
				+ "obuf" + ".Msg_MapListB\016B\fMBSearchList" };
		// Called back by the runtime once the file descriptor has been built. It stores the root
		// descriptor and derives the per-message descriptor and accessor table from it.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 is used because this file defines a single message type.
				internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				// The names must match the accessor methods in camel case, such as getAreaList and
				// hasAreaList, because the accessor table finds those methods by name through
				// reflection.
				internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_com_alvinor_wifi_fcw_protobuf_Msg_SearchList_descriptor,
						new java.lang.String[] { "AreaList", "FTypeList", "HTypeList",
								"StatList", "RTypeList", "PTypeList", }, MBSearchList.Msg_SearchList.class,
						MBSearchList.Msg_SearchList.Builder.class);
				// Returning null means there are no extensions to register.
				return null;
			}
		};
		// MBMapList's descriptor is passed as the dependency, because every field refers to
		// Msg_MapList. Calling it here also forces MBMapList's own descriptor to be built first.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { MBMapList.getDescriptor(), }, assigner);
	}

	// @@protoc_insertion_point(outer_class_scope)
}
