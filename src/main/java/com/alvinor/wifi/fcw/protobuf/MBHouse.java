/*
 * Defines one protobuf message type with 24 optional fields: 22 strings, plus two nested messages
 * at numbers 19 and 20. The outer class only carries the descriptors. Its static block rebuilds
 * the file descriptor from serialized bytes and the descriptors of MBMapList and MBHouseImageList,
 * and its callback fills the message descriptor and reflection accessor table that Msg_House and
 * its Builder read. Callers fill a Builder through setters or mergeFrom, call build or
 * buildPartial to get a Msg_House, and serialize it with writeTo, which sizes the message first
 * and then writes fields in ascending number order. Parsing runs the other way: parseFrom creates
 * a Builder, mergeFrom reads tags until the input ends, and buildParsed returns the message. The
 * message and the builder each keep one presence bit per field in their own bitField0_.
 */
package com.alvinor.wifi.fcw.protobuf;

/**
 * Holder class with a private constructor, so it is never instantiated. It only exposes static
 * descriptor state and the nested Msg_House types.
 */
public final class MBHouse {
  private MBHouse() {}
  /**
   * Set once by the assigner callback in the static block. Both Msg_House.getDescriptor and
   * Builder.getDescriptor return it, so it must be assigned before either is used.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_descriptor;
  /**
   * Maps the 24 field names to the getter and setter methods used by the reflection API. Built in
   * the same callback, right after the message descriptor it wraps.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_fieldAccessorTable;

  /**
   * Any outside call reaches this only after MBHouse's static initializer has run, because
   * touching the class starts that initializer. So callers see the built file descriptor, not
   * null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Filled by the assigner with the root descriptor that the library builds from descriptorData
   * and the two dependency descriptors.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string pieces that the library joins and turns back
    // into bytes. Each character carries one byte, so an edit to a field here must be matched in
    // the accessor table names and in the Java accessors.
    java.lang.String[] descriptorData = {
      "\n\017FCW_House.proto\022\035com.alvinor.wifi.fcw.pro" +
      "tobuf\032\021FCW_MapList.proto\032\030FCW_HouseImageL" +
      "ist.proto\"\345\003\n\tMsg_House\022\n\n\002id\030\001 \001(\t\022\014\n\004ty" +
      "pe\030\002 \001(\t\022\r\n\005cover\030\003 \001(\t\022\014\n\004name\030\004 \001(\t\022\016\n" +
      "\006imgCnt\030\005 \001(\t\022\016\n\006person\030\006 \001(\t\022\r\n\005phone\030\007" +
      " \001(\t\022\022\n\ndiscussCnt\030\010 \001(\t\022\013\n\003lng\030\t \001(\t\022\013\n" +
      "\003lat\030\n \001(\t\022\020\n\010openTime\030\013 \001(\t\022\017\n\007village\030" +
      "\014 \001(\t\022\r\n\005rType\030\r \001(\t\022\r\n\005price\030\016 \001(\t\022\030\n\020co" +
      "nstructionArea\030\017 \001(\t\022\017\n\007address\030\020 \001(\t\022\014\n" +
      "\004info\030\021 \001(\t\022\016\n\006around\030\022 \001(\t\0228\n\004attr\030\023 \001(" +
      "\0132*.com.alvinor.wifi.fcw.protobuf.Msg_MapL" +
      "ist\022?\n\004imgs\030\024 \001(\01321.com.alvinor.wifi.fcw.p" +
      "rotobuf.Msg_HouseImageList\022\020\n\010distinct\030\025" +
      " \001(\t\022\014\n\004stat\030\026 \001(\t\022\017\n\007groupId\030\027 \001(\t\022\016\n\006h" +
      "ascol\030\030 \001(\tB\tB\007MBHouse"
    };
    // Callback that the library invokes once the file descriptor is built. Through it, this class
    // receives the root descriptor and derives its own static state from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // This assignment must come before the next statement, because getDescriptor() simply
          // returns this field and would otherwise return null.
          descriptor = root;
          // Index 0 works because Msg_House is the first and only message type in this file
          // descriptor.
          internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names are listed in field-number order, 1 through 24. Each name X is matched to
          // getX, setX, hasX and clearX on the message and builder classes. For example "RType"
          // resolves to getRType, so renaming an accessor without updating this array breaks
          // reflection access.
          internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_descriptor,
              new java.lang.String[] { "Id", "Type", "Cover", "Name", "ImgCnt", "Person", "Phone", "DiscussCnt", "Lng", "Lat", "OpenTime", "Village", "RType", "Price", "ConstructionArea", "Address", "Info", "Around", "Attr", "Imgs", "Distinct", "Stat", "GroupId", "Hascol", },
              com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.class,
              com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.Builder.class);
          // Returning null tells the library that no extension registry is needed to reparse the
          // descriptor; this file declares no extensions.
          return null;
        }
      };
    // The dependency array must name the descriptors of the files this one imports, since fields
    // 19 and 20 refer to their message types. Calling their getDescriptor first also runs their
    // own static initializers.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.alvinor.wifi.fcw.protobuf.MBMapList.getDescriptor(),
          com.alvinor.wifi.fcw.protobuf.MBHouseImageList.getDescriptor(),
        }, assigner);
  }

  /**
   * Does nothing: the file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by Msg_House and its Builder, so code can read either one without
   * building. Each string field has a has/get pair, and each nested field also gets an OrBuilder
   * getter.
   */
  public interface Msg_HouseOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // optional string id = 1;
    boolean hasId();
    /**
     * Returns "" when the field is unset, because the defaults are empty strings. Only hasId tells
     * an absent id apart from one explicitly set to "".
     */
    String getId();

    // optional string type = 2;
    boolean hasType();
    String getType();

    // optional string cover = 3;
    boolean hasCover();
    String getCover();

    // optional string name = 4;
    boolean hasName();
    String getName();

    // optional string imgCnt = 5;
    boolean hasImgCnt();
    String getImgCnt();

    // optional string person = 6;
    boolean hasPerson();
    String getPerson();

    // optional string phone = 7;
    boolean hasPhone();
    String getPhone();

    // optional string discussCnt = 8;
    boolean hasDiscussCnt();
    String getDiscussCnt();

    // optional string lng = 9;
    boolean hasLng();
    String getLng();

    // optional string lat = 10;
    boolean hasLat();
    String getLat();

    // optional string openTime = 11;
    boolean hasOpenTime();
    String getOpenTime();

    // optional string village = 12;
    boolean hasVillage();
    String getVillage();

    // optional string rType = 13;
    boolean hasRType();
    String getRType();

    // optional string price = 14;
    boolean hasPrice();
    String getPrice();

    // optional string constructionArea = 15;
    boolean hasConstructionArea();
    String getConstructionArea();

    // optional string address = 16;
    boolean hasAddress();
    String getAddress();

    // optional string info = 17;
    boolean hasInfo();
    String getInfo();

    // optional string around = 18;
    boolean hasAround();
    String getAround();

    // optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList attr = 19;
    boolean hasAttr();
    /**
     * When unset, returns the Msg_MapList default instance, never null.
     */
    com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList getAttr();
    /**
     * On a builder this can return the live nested builder, letting callers read the value without
     * forcing a build.
     */
    com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder getAttrOrBuilder();

    // optional .com.alvinor.wifi.fcw.protobuf.Msg_HouseImageList imgs = 20;
    boolean hasImgs();
    /**
     * Same contract as getAttr: an unset imgs yields the Msg_HouseImageList default instance.
     */
    com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList getImgs();
    /**
     * Mirrors getAttrOrBuilder for field 20.
     */
    com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder getImgsOrBuilder();

    // optional string distinct = 21;
    boolean hasDistinct();
    String getDistinct();

    // optional string stat = 22;
    boolean hasStat();
    String getStat();

    // optional string groupId = 23;
    boolean hasGroupId();
    String getGroupId();

    // optional string hascol = 24;
    boolean hasHascol();
    String getHascol();
  }
  /**
   * Message built from a Builder. Its values do not change after buildPartial, but string fields
   * may switch between String and ByteString form as they are read or serialized. Size and
   * initialization checks are cached in fields on the instance.
   */
  public static final class Msg_House extends
      com.google.protobuf.GeneratedMessage
      implements Msg_HouseOrBuilder {
    /**
     * Fixed version id for Java serialization, which writeReplace routes through the superclass.
     */
    private static final long serialVersionUID = 0L;
    // Use Msg_House.newBuilder() to construct.
    private Msg_House(Builder builder) {
      // Only buildPartial calls this constructor, and it assigns every field and bitField0_ right
      // after construction.
      super(builder);
    }
    /**
     * Used only for the default instance. Its fields stay null until initFields runs in the static
     * block at the end of the class.
     */
    private Msg_House(boolean noInit) {}
    
    /**
     * Shared empty message whose has* methods all return false. mergeFrom compares against it by
     * identity to skip work.
     */
    private static final Msg_House defaultInstance;
    public static Msg_House getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Instance-level access to the same shared default, for generic code that only holds a message
     * reference.
     */
    public Msg_House getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Reads the outer class's static descriptor, which forces MBHouse initialization if it has not
     * happened yet.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_descriptor;
    }
    
    /**
     * Used by the reflection API to reach the accessors listed in the outer static block.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_fieldAccessorTable;
    }
    
    /**
     * Presence bits: field n uses bit 1 << (n - 1). The 24 fields occupy bits 0 through 23, up to
     * mask 0x00800000 for field 24.
     */
    private int bitField0_;
    // optional string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, setters store a String, and
     * each getter converts to its own form on demand.
     */
    private java.lang.Object id_;
    /**
     * Field 1 maps to bit 1 << 0 = 0x1. The bit comes from the builder, so a parsed empty id still
     * reports true.
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the cached String directly. Otherwise it decodes the stored bytes as UTF-8 on each
     * call until a valid decode is cached.
     */
    public String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the String only for valid UTF-8. Invalid input keeps its original bytes, so
        // reserializing writes exactly what was read instead of a lossy re-encoding.
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          id_ = s;
        }
        // For invalid bytes the decoded text is still returned, but the field keeps its
        // ByteString.
        return s;
      }
    }
    /**
     * Used by writeTo and getSerializedSize. A String is encoded once and the ByteString replaces
     * it, so the second of those two calls reuses the bytes.
     */
    private com.google.protobuf.ByteString getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private java.lang.Object type_;
    /**
     * Field 2 maps to bit 1 << 1 = 0x2.
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decode as getId: the String replaces the bytes only after a valid UTF-8 check.
     */
    public String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          type_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string cover = 3;
    public static final int COVER_FIELD_NUMBER = 3;
    private java.lang.Object cover_;
    /**
     * Field 3 maps to bit 1 << 2 = 0x4.
     */
    public boolean hasCover() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getCover() {
      java.lang.Object ref = cover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cover_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCoverBytes() {
      java.lang.Object ref = cover_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cover_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string name = 4;
    public static final int NAME_FIELD_NUMBER = 4;
    private java.lang.Object name_;
    /**
     * Field 4 maps to bit 1 << 3 = 0x8.
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string imgCnt = 5;
    public static final int IMGCNT_FIELD_NUMBER = 5;
    private java.lang.Object imgCnt_;
    /**
     * Field 5 maps to bit 1 << 4 = 0x10. The value is a string like the others, so callers must
     * parse any count themselves.
     */
    public boolean hasImgCnt() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getImgCnt() {
      java.lang.Object ref = imgCnt_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          imgCnt_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getImgCntBytes() {
      java.lang.Object ref = imgCnt_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        imgCnt_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string person = 6;
    public static final int PERSON_FIELD_NUMBER = 6;
    private java.lang.Object person_;
    /**
     * Field 6 maps to bit 1 << 5 = 0x20.
     */
    public boolean hasPerson() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getPerson() {
      java.lang.Object ref = person_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          person_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getPersonBytes() {
      java.lang.Object ref = person_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        person_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string phone = 7;
    public static final int PHONE_FIELD_NUMBER = 7;
    private java.lang.Object phone_;
    /**
     * Field 7 maps to bit 1 << 6 = 0x40.
     */
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getPhone() {
      java.lang.Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          phone_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getPhoneBytes() {
      java.lang.Object ref = phone_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        phone_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string discussCnt = 8;
    public static final int DISCUSSCNT_FIELD_NUMBER = 8;
    private java.lang.Object discussCnt_;
    /**
     * Field 8 maps to bit 1 << 7 = 0x80, the last bit of the lowest byte.
     */
    public boolean hasDiscussCnt() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getDiscussCnt() {
      java.lang.Object ref = discussCnt_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          discussCnt_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getDiscussCntBytes() {
      java.lang.Object ref = discussCnt_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        discussCnt_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string lng = 9;
    public static final int LNG_FIELD_NUMBER = 9;
    private java.lang.Object lng_;
    /**
     * Field 9 maps to bit 1 << 8 = 0x100. The value is kept as text, not a number.
     */
    public boolean hasLng() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getLng() {
      java.lang.Object ref = lng_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          lng_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getLngBytes() {
      java.lang.Object ref = lng_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        lng_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string lat = 10;
    public static final int LAT_FIELD_NUMBER = 10;
    private java.lang.Object lat_;
    /**
     * Field 10 maps to bit 1 << 9 = 0x200.
     */
    public boolean hasLat() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getLat() {
      java.lang.Object ref = lat_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          lat_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getLatBytes() {
      java.lang.Object ref = lat_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        lat_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string openTime = 11;
    public static final int OPENTIME_FIELD_NUMBER = 11;
    private java.lang.Object openTime_;
    /**
     * Field 11 maps to bit 1 << 10 = 0x400.
     */
    public boolean hasOpenTime() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public String getOpenTime() {
      java.lang.Object ref = openTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          openTime_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getOpenTimeBytes() {
      java.lang.Object ref = openTime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        openTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string village = 12;
    public static final int VILLAGE_FIELD_NUMBER = 12;
    private java.lang.Object village_;
    /**
     * Field 12 maps to bit 1 << 11 = 0x800.
     */
    public boolean hasVillage() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getVillage() {
      java.lang.Object ref = village_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          village_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getVillageBytes() {
      java.lang.Object ref = village_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        village_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string rType = 13;
    public static final int RTYPE_FIELD_NUMBER = 13;
    private java.lang.Object rType_;
    /**
     * Field 13 maps to bit 1 << 12 = 0x1000.
     */
    public boolean hasRType() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getRType() {
      java.lang.Object ref = rType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          rType_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getRTypeBytes() {
      java.lang.Object ref = rType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        rType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string price = 14;
    public static final int PRICE_FIELD_NUMBER = 14;
    private java.lang.Object price_;
    /**
     * Field 14 maps to bit 1 << 13 = 0x2000. The value is a string, so no numeric range is
     * enforced.
     */
    public boolean hasPrice() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public String getPrice() {
      java.lang.Object ref = price_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          price_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getPriceBytes() {
      java.lang.Object ref = price_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        price_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string constructionArea = 15;
    public static final int CONSTRUCTIONAREA_FIELD_NUMBER = 15;
    private java.lang.Object constructionArea_;
    /**
     * Field 15 maps to bit 1 << 14 = 0x4000.
     */
    public boolean hasConstructionArea() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public String getConstructionArea() {
      java.lang.Object ref = constructionArea_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          constructionArea_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getConstructionAreaBytes() {
      java.lang.Object ref = constructionArea_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        constructionArea_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string address = 16;
    public static final int ADDRESS_FIELD_NUMBER = 16;
    private java.lang.Object address_;
    /**
     * Field 16 maps to bit 1 << 15 = 0x8000, the first field whose wire tag needs two bytes.
     */
    public boolean hasAddress() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public String getAddress() {
      java.lang.Object ref = address_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          address_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getAddressBytes() {
      java.lang.Object ref = address_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        address_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string info = 17;
    public static final int INFO_FIELD_NUMBER = 17;
    private java.lang.Object info_;
    /**
     * Field 17 maps to bit 1 << 16 = 0x10000.
     */
    public boolean hasInfo() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public String getInfo() {
      java.lang.Object ref = info_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          info_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getInfoBytes() {
      java.lang.Object ref = info_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        info_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string around = 18;
    public static final int AROUND_FIELD_NUMBER = 18;
    private java.lang.Object around_;
    /**
     * Field 18 maps to bit 1 << 17 = 0x20000.
     */
    public boolean hasAround() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public String getAround() {
      java.lang.Object ref = around_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          around_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getAroundBytes() {
      java.lang.Object ref = around_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        around_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList attr = 19;
    public static final int ATTR_FIELD_NUMBER = 19;
    /**
     * Always non-null on a message: buildPartial stores either the builder's value or the built
     * nested message, and the default instance gets the Msg_MapList default.
     */
    private com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList attr_;
    /**
     * Field 19 maps to bit 1 << 18 = 0x40000. When the bit is clear, getAttr still returns the
     * default, so check this first.
     */
    public boolean hasAttr() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList getAttr() {
      return attr_;
    }
    public com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder getAttrOrBuilder() {
      // Returns the same object as getAttr. A built message has no nested builder to expose.
      return attr_;
    }
    
    // optional .com.alvinor.wifi.fcw.protobuf.Msg_HouseImageList imgs = 20;
    public static final int IMGS_FIELD_NUMBER = 20;
    /**
     * Like attr_, never null on a built message. Unset means the Msg_HouseImageList default
     * instance.
     */
    private com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList imgs_;
    /**
     * Field 20 maps to bit 1 << 19 = 0x80000.
     */
    public boolean hasImgs() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList getImgs() {
      return imgs_;
    }
    public com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder getImgsOrBuilder() {
      return imgs_;
    }
    
    // optional string distinct = 21;
    public static final int DISTINCT_FIELD_NUMBER = 21;
    private java.lang.Object distinct_;
    /**
     * Field 21 maps to bit 1 << 20 = 0x100000.
     */
    public boolean hasDistinct() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public String getDistinct() {
      java.lang.Object ref = distinct_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          distinct_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getDistinctBytes() {
      java.lang.Object ref = distinct_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        distinct_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string stat = 22;
    public static final int STAT_FIELD_NUMBER = 22;
    private java.lang.Object stat_;
    /**
     * Field 22 maps to bit 1 << 21 = 0x200000.
     */
    public boolean hasStat() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public String getStat() {
      java.lang.Object ref = stat_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          stat_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getStatBytes() {
      java.lang.Object ref = stat_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        stat_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string groupId = 23;
    public static final int GROUPID_FIELD_NUMBER = 23;
    private java.lang.Object groupId_;
    /**
     * Field 23 maps to bit 1 << 22 = 0x400000.
     */
    public boolean hasGroupId() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public String getGroupId() {
      java.lang.Object ref = groupId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          groupId_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getGroupIdBytes() {
      java.lang.Object ref = groupId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        groupId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string hascol = 24;
    public static final int HASCOL_FIELD_NUMBER = 24;
    private java.lang.Object hascol_;
    /**
     * Field 24 maps to bit 1 << 23 = 0x800000, the highest bit in use. A 25th field would take
     * 0x1000000 in the same int.
     */
    public boolean hasHascol() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public String getHascol() {
      java.lang.Object ref = hascol_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          hascol_ = s;
        }
        return s;
      }
    }
    /**
     * Last of the byte accessors. Like the others, it turns a String value into cached UTF-8 bytes
     * on first use.
     */
    private com.google.protobuf.ByteString getHascolBytes() {
      java.lang.Object ref = hascol_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        hascol_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    /**
     * Called from the static block to give the default instance "" for every string and the nested
     * default instances, so its getters never return null.
     */
    private void initFields() {
      id_ = "";
      type_ = "";
      cover_ = "";
      name_ = "";
      imgCnt_ = "";
      person_ = "";
      phone_ = "";
      discussCnt_ = "";
      lng_ = "";
      lat_ = "";
      openTime_ = "";
      village_ = "";
      rType_ = "";
      price_ = "";
      constructionArea_ = "";
      address_ = "";
      info_ = "";
      around_ = "";
      attr_ = com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.getDefaultInstance();
      imgs_ = com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.getDefaultInstance();
      distinct_ = "";
      stat_ = "";
      groupId_ = "";
      hascol_ = "";
    }
    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Later calls return the cached answer. With no required fields, the first check sets 1 and
      // the result is true.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Emits only fields whose presence bit is set, in ascending field number. A set field holding
     * "" is still written, as a tag with zero length.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it fills memoizedSerializedSize and encodes each set string
      // into its cached ByteString before any bytes are written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCoverBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getNameBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getImgCntBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPersonBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getDiscussCntBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getLngBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getLatBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getOpenTimeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getVillageBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getRTypeBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getPriceBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getConstructionAreaBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getAddressBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getInfoBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getAroundBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // Writes tag 154, then the nested message's length, then its bytes, so the nested size has
        // to be known before writing.
        output.writeMessage(19, attr_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeMessage(20, imgs_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getDistinctBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getStatBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(23, getGroupIdBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(24, getHascolBytes());
      }
      // Unknown fields kept from parsing are written last, so data this version does not recognize
      // survives a parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks the size as not yet computed. Caching is possible because the message's values do
     * not change after it is built.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size after the first call.
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A length-delimited field costs tag bytes plus length varint plus payload. For id "abc":
        // one tag byte (10), one length byte (3) and 3 payload bytes, 5 in total.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getCoverBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getNameBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getImgCntBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getPersonBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getDiscussCntBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getLngBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getLatBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getOpenTimeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getVillageBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getRTypeBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getPriceBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getConstructionAreaBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Tag 130 for field 16 needs two varint bytes, so address "abc" costs 2 + 1 + 3 = 6 bytes.
        // The same holds for every field from 16 to 24.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getAddressBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getInfoBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getAroundBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // Uses the nested message's own getSerializedSize, which adds the length prefix and tag on
        // top of that size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, attr_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, imgs_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(21, getDistinctBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getStatBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getGroupIdBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getHascolBytes());
      }
      // Unknown fields count toward the total, matching what writeTo emits after the known fields.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Passes Java serialization to the superclass's replacement object rather than serializing the
     * fields directly.
     */
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom variant merges the input into a fresh builder, then calls buildParsed, which
     * would wrap an initialization failure as InvalidProtocolBufferException. With no required
     * fields, that check never fails.
     */
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * The registry is passed down for nested message parsing; this file itself declares no
     * extensions.
     */
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole stream as one message. For several messages on one stream, use
     * parseDelimitedFrom.
     */
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a length prefix, then that many bytes. Returns null when mergeDelimitedFrom reports
     * that no message could be read, so callers must handle null at end of stream.
     */
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Lets callers reuse a CodedInputStream they already hold, for example when reading several
     * messages in sequence.
     */
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Every builder from this method starts with all bits clear and all strings "".
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields whose has* bit is set in the prototype, along with its unknown
     * fields.
     */
    public static Builder newBuilder(com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * A new builder seeded from this message; changes to it never affect this instance.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used by the library when this message is nested in another builder. The parent is kept so
     * the parent can be told when this builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Msg_House. It keeps its own bitField0_ and field values, which
     * buildPartial passes to a new message. Nested fields switch to SingleFieldBuilder instances
     * once a nested builder is requested.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_HouseOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_descriptor;
      }
      
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_alvinor_wifi_fcw_protobuf_Msg_House_fieldAccessorTable;
      }
      
      // Construct using com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.newBuilder()
      private Builder() {
        // Makes the nested field builders eager when the library flag asks for it; otherwise they
        // stay lazy.
        maybeForceBuilderInitialization();
      }
      
      /**
       * Builder attached to a parent; the parent reference lets onChanged notify it.
       */
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates both nested field builders up front when alwaysUseFieldBuilders is true, so nested
       * access goes through them from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.alwaysUseFieldBuilders) {
          getAttrFieldBuilder();
          getImgsFieldBuilder();
        }
      }
      /**
       * Private factory used by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every field to its default and clears its bit. super.clear runs first and resets
       * state kept by the superclass, such as unknown fields.
       */
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        imgCnt_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        person_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        discussCnt_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        lng_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        lat_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        openTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        village_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        rType_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        price_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        constructionArea_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        address_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        info_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        around_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        // If a nested builder already owns the value, it is cleared in place and the reference is
        // kept. Otherwise the default instance is stored directly.
        if (attrBuilder_ == null) {
          attr_ = com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.getDefaultInstance();
        } else {
          attrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        if (imgsBuilder_ == null) {
          imgs_ = com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.getDefaultInstance();
        } else {
          imgsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        distinct_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        stat_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        groupId_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        hascol_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        return this;
      }
      
      /**
       * Snapshots the current state with buildPartial and merges it into a fresh builder, so the
       * clone copies only fields whose bits are set.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.getDescriptor();
      }
      
      public com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House getDefaultInstanceForType() {
        return com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.getDefaultInstance();
      }
      
      /**
       * Builds and checks initialization. The check always passes here because no field is
       * required.
       */
      public com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House build() {
        com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Parse-path variant of build: it throws InvalidProtocolBufferException instead of
       * UninitializedMessageException, so parse methods only declare parse errors.
       */
      private com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Creates the message without an initialization check. Field values move across as they are,
       * but presence comes only from the bits copied into to_bitField0_.
       */
      public com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House buildPartial() {
        com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House result = new com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House(this);
        // A snapshot of the builder's bits. to_bitField0_ collects the bits for the result, one
        // field at a time.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Assigned whether or not the bit is set. An unset field still carries its "" default, and
        // hasId on the result reads only the copied bit.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.cover_ = cover_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.imgCnt_ = imgCnt_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.person_ = person_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.phone_ = phone_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.discussCnt_ = discussCnt_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.lng_ = lng_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.lat_ = lat_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.openTime_ = openTime_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.village_ = village_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.rType_ = rType_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.price_ = price_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.constructionArea_ = constructionArea_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.address_ = address_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.info_ = info_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.around_ = around_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        // If a nested builder is active, attr_ is null and the value must come from
        // attrBuilder_.build(). Reading attr_ there would store null in the message.
        if (attrBuilder_ == null) {
          result.attr_ = attr_;
        } else {
          result.attr_ = attrBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        // Same rule for imgs: the active holder is either imgs_ or imgsBuilder_, never both.
        if (imgsBuilder_ == null) {
          result.imgs_ = imgs_;
        } else {
          result.imgs_ = imgsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.distinct_ = distinct_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.stat_ = stat_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.groupId_ = groupId_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.hascol_ = hascol_;
        // Presence bits are set once, after all values are assigned.
        result.bitField0_ = to_bitField0_;
        // Lets the superclass record that a message was built from this builder.
        onBuilt();
        return result;
      }
      
      /**
       * Takes the typed fast path for a Msg_House. Any other message type goes to the superclass,
       * which merges through reflection.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House) {
          return mergeFrom((com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merge rule: each set string field in other overwrites this builder's value, while nested
       * fields are merged recursively rather than replaced.
       */
      public Builder mergeFrom(com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House other) {
        // Identity check against the shared default: merging it would change nothing, so the
        // method returns at once.
        if (other == com.alvinor.wifi.fcw.protobuf.MBHouse.Msg_House.getDefaultInstance()) return this;
        if (other.hasId()) {
          // Through the public setter, so the bit is set and onChanged fires for each copied
          // field.
          setId(other.getId());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCover()) {
          setCover(other.getCover());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasImgCnt()) {
          setImgCnt(other.getImgCnt());
        }
        if (other.hasPerson()) {
          setPerson(other.getPerson());
        }
        if (other.hasPhone()) {
          setPhone(other.getPhone());
        }
        if (other.hasDiscussCnt()) {
          setDiscussCnt(other.getDiscussCnt());
        }
        if (other.hasLng()) {
          setLng(other.getLng());
        }
        if (other.hasLat()) {
          setLat(other.getLat());
        }
        if (other.hasOpenTime()) {
          setOpenTime(other.getOpenTime());
        }
        if (other.hasVillage()) {
          setVillage(other.getVillage());
        }
        if (other.hasRType()) {
          setRType(other.getRType());
        }
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        if (other.hasConstructionArea()) {
          setConstructionArea(other.getConstructionArea());
        }
        if (other.hasAddress()) {
          setAddress(other.getAddress());
        }
        if (other.hasInfo()) {
          setInfo(other.getInfo());
        }
        if (other.hasAround()) {
          setAround(other.getAround());
        }
        if (other.hasAttr()) {
          // Merges rather than replaces: sub-fields set in this builder's attr survive unless
          // other's attr sets them too.
          mergeAttr(other.getAttr());
        }
        if (other.hasImgs()) {
          mergeImgs(other.getImgs());
        }
        if (other.hasDistinct()) {
          setDistinct(other.getDistinct());
        }
        if (other.hasStat()) {
          setStat(other.getStat());
        }
        if (other.hasGroupId()) {
          setGroupId(other.getGroupId());
        }
        if (other.hasHascol()) {
          setHascol(other.getHascol());
        }
        // Unknown fields from other are added to this builder's, so they too survive a merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Always true: no field is required, so any builder can be built.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Reads tag after tag until the input ends, storing known fields and collecting everything
       * else as unknown fields. A field repeated on the wire keeps the last string value, while
       * repeated nested messages merge.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Seeded with the unknown fields already present, so parsing into a non-empty builder adds
        // to them instead of dropping them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          // A tag is (field number << 3) | wire type. readTag returns 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // At the end of input, the collected unknown fields are stored and the builder is
              // returned.
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Handles every tag not listed below, including known field numbers seen with an
            // unexpected wire type. They are kept as unknown fields instead of failing.
            default: {
              // false means an end-group tag was reached, which ends this message inside an
              // enclosing group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // 10 = (1 << 3) | 2, field 1 with wire type 2 (length-delimited).
            case 10: {
              bitField0_ |= 0x00000001;
              // Stores the raw bytes; a getter converts them to a String on its first read.
              id_ = input.readBytes();
              break;
            }
            // 18 = (2 << 3) | 2, type.
            case 18: {
              bitField0_ |= 0x00000002;
              type_ = input.readBytes();
              break;
            }
            // 26 = (3 << 3) | 2, cover.
            case 26: {
              bitField0_ |= 0x00000004;
              cover_ = input.readBytes();
              break;
            }
            // 34 = (4 << 3) | 2, name.
            case 34: {
              bitField0_ |= 0x00000008;
              name_ = input.readBytes();
              break;
            }
            // 42 = (5 << 3) | 2, imgCnt.
            case 42: {
              bitField0_ |= 0x00000010;
              imgCnt_ = input.readBytes();
              break;
            }
            // 50 = (6 << 3) | 2, person.
            case 50: {
              bitField0_ |= 0x00000020;
              person_ = input.readBytes();
              break;
            }
            // 58 = (7 << 3) | 2, phone.
            case 58: {
              bitField0_ |= 0x00000040;
              phone_ = input.readBytes();
              break;
            }
            // 66 = (8 << 3) | 2, discussCnt.
            case 66: {
              bitField0_ |= 0x00000080;
              discussCnt_ = input.readBytes();
              break;
            }
            // 74 = (9 << 3) | 2, lng.
            case 74: {
              bitField0_ |= 0x00000100;
              lng_ = input.readBytes();
              break;
            }
            // 82 = (10 << 3) | 2, lat.
            case 82: {
              bitField0_ |= 0x00000200;
              lat_ = input.readBytes();
              break;
            }
            // 90 = (11 << 3) | 2, openTime.
            case 90: {
              bitField0_ |= 0x00000400;
              openTime_ = input.readBytes();
              break;
            }
            // 98 = (12 << 3) | 2, village.
            case 98: {
              bitField0_ |= 0x00000800;
              village_ = input.readBytes();
              break;
            }
            // 106 = (13 << 3) | 2, rType.
            case 106: {
              bitField0_ |= 0x00001000;
              rType_ = input.readBytes();
              break;
            }
            // 114 = (14 << 3) | 2, price.
            case 114: {
              bitField0_ |= 0x00002000;
              price_ = input.readBytes();
              break;
            }
            // 122 = (15 << 3) | 2, constructionArea, the last tag that fits in one varint byte.
            case 122: {
              bitField0_ |= 0x00004000;
              constructionArea_ = input.readBytes();
              break;
            }
            // 130 = (16 << 3) | 2, address. From here on the varint tag takes two bytes on the
            // wire.
            case 130: {
              bitField0_ |= 0x00008000;
              address_ = input.readBytes();
              break;
            }
            // 138 = (17 << 3) | 2, info.
            case 138: {
              bitField0_ |= 0x00010000;
              info_ = input.readBytes();
              break;
            }
            // 146 = (18 << 3) | 2, around.
            case 146: {
              bitField0_ |= 0x00020000;
              around_ = input.readBytes();
              break;
            }
            // 154 = (19 << 3) | 2, attr. Unlike the string cases, the bit is set through setAttr
            // once the nested read finishes.
            case 154: {
              com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder subBuilder = com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.newBuilder();
              // Seeds the sub-builder with the current attr, so a second occurrence of field 19
              // merges into the first instead of replacing it.
              if (hasAttr()) {
                subBuilder.mergeFrom(getAttr());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial skips the nested initialization check, so a partial nested message
              // can still be stored.
              setAttr(subBuilder.buildPartial());
              break;
            }
            // 162 = (20 << 3) | 2, imgs. It is merged the same way as attr.
            case 162: {
              com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder subBuilder = com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.newBuilder();
              if (hasImgs()) {
                subBuilder.mergeFrom(getImgs());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setImgs(subBuilder.buildPartial());
              break;
            }
            // 170 = (21 << 3) | 2, distinct.
            case 170: {
              bitField0_ |= 0x00100000;
              distinct_ = input.readBytes();
              break;
            }
            // 178 = (22 << 3) | 2, stat.
            case 178: {
              bitField0_ |= 0x00200000;
              stat_ = input.readBytes();
              break;
            }
            // 186 = (23 << 3) | 2, groupId.
            case 186: {
              bitField0_ |= 0x00400000;
              groupId_ = input.readBytes();
              break;
            }
            // 194 = (24 << 3) | 2, hascol.
            case 194: {
              bitField0_ |= 0x00800000;
              hascol_ = input.readBytes();
              break;
            }
          }
        }
      }
      
      /**
       * The builder's presence bits, with the same layout as the message's: field n uses bit 1 <<
       * (n - 1).
       */
      private int bitField0_;
      
      // optional string id = 1;
      private java.lang.Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this always replaces stored bytes with the decoded String, with
       * no UTF-8 check. A later build then carries that String.
       */
      public String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null with NullPointerException before any state changes, then sets bit 0x1.
       * Setting "" still marks the field present.
       */
      public Builder setId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x1 and restores the default instance's value, which initFields made "".
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * Package-private raw setter that stores bytes without decoding; getId converts them on
       * first read.
       */
      void setId(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
      }
      
      // optional string type = 2;
      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          type_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x2; null is rejected before any state changes.
       */
      public Builder setType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x2 and resets type to the default "".
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      void setType(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
      }
      
      // optional string cover = 3;
      private java.lang.Object cover_ = "";
      public boolean hasCover() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getCover() {
        java.lang.Object ref = cover_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cover_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x4 after the null check.
       */
      public Builder setCover(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        cover_ = value;
        onChanged();
        return this;
      }
      public Builder clearCover() {
        bitField0_ = (bitField0_ & ~0x00000004);
        cover_ = getDefaultInstance().getCover();
        onChanged();
        return this;
      }
      void setCover(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000004;
        cover_ = value;
        onChanged();
      }
      
      // optional string name = 4;
      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x8 after the null check.
       */
      public Builder setName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000008);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      void setName(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000008;
        name_ = value;
        onChanged();
      }
      
      // optional string imgCnt = 5;
      private java.lang.Object imgCnt_ = "";
      public boolean hasImgCnt() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getImgCnt() {
        java.lang.Object ref = imgCnt_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          imgCnt_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x10; the count is stored as text, not checked as a number.
       */
      public Builder setImgCnt(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        imgCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearImgCnt() {
        bitField0_ = (bitField0_ & ~0x00000010);
        imgCnt_ = getDefaultInstance().getImgCnt();
        onChanged();
        return this;
      }
      void setImgCnt(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000010;
        imgCnt_ = value;
        onChanged();
      }
      
      // optional string person = 6;
      private java.lang.Object person_ = "";
      public boolean hasPerson() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getPerson() {
        java.lang.Object ref = person_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          person_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x20 after the null check.
       */
      public Builder setPerson(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        person_ = value;
        onChanged();
        return this;
      }
      public Builder clearPerson() {
        bitField0_ = (bitField0_ & ~0x00000020);
        person_ = getDefaultInstance().getPerson();
        onChanged();
        return this;
      }
      void setPerson(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000020;
        person_ = value;
        onChanged();
      }
      
      // optional string phone = 7;
      private java.lang.Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getPhone() {
        java.lang.Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          phone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x40 after the null check.
       */
      public Builder setPhone(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        phone_ = value;
        onChanged();
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000040);
        phone_ = getDefaultInstance().getPhone();
        onChanged();
        return this;
      }
      void setPhone(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000040;
        phone_ = value;
        onChanged();
      }
      
      // optional string discussCnt = 8;
      private java.lang.Object discussCnt_ = "";
      public boolean hasDiscussCnt() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getDiscussCnt() {
        java.lang.Object ref = discussCnt_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          discussCnt_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x80 after the null check.
       */
      public Builder setDiscussCnt(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        discussCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearDiscussCnt() {
        bitField0_ = (bitField0_ & ~0x00000080);
        discussCnt_ = getDefaultInstance().getDiscussCnt();
        onChanged();
        return this;
      }
      void setDiscussCnt(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000080;
        discussCnt_ = value;
        onChanged();
      }
      
      // optional string lng = 9;
      private java.lang.Object lng_ = "";
      public boolean hasLng() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getLng() {
        java.lang.Object ref = lng_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          lng_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x100; the value is stored as given, without numeric parsing.
       */
      public Builder setLng(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        lng_ = value;
        onChanged();
        return this;
      }
      public Builder clearLng() {
        bitField0_ = (bitField0_ & ~0x00000100);
        lng_ = getDefaultInstance().getLng();
        onChanged();
        return this;
      }
      void setLng(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000100;
        lng_ = value;
        onChanged();
      }
      
      // optional string lat = 10;
      private java.lang.Object lat_ = "";
      public boolean hasLat() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getLat() {
        java.lang.Object ref = lat_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          lat_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x200; the value is stored as given, without numeric parsing.
       */
      public Builder setLat(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        lat_ = value;
        onChanged();
        return this;
      }
      public Builder clearLat() {
        bitField0_ = (bitField0_ & ~0x00000200);
        lat_ = getDefaultInstance().getLat();
        onChanged();
        return this;
      }
      void setLat(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000200;
        lat_ = value;
        onChanged();
      }
      
      // optional string openTime = 11;
      private java.lang.Object openTime_ = "";
      public boolean hasOpenTime() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getOpenTime() {
        java.lang.Object ref = openTime_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          openTime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x400 after the null check.
       */
      public Builder setOpenTime(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        openTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearOpenTime() {
        bitField0_ = (bitField0_ & ~0x00000400);
        openTime_ = getDefaultInstance().getOpenTime();
        onChanged();
        return this;
      }
      void setOpenTime(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000400;
        openTime_ = value;
        onChanged();
      }
      
      // optional string village = 12;
      private java.lang.Object village_ = "";
      public boolean hasVillage() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getVillage() {
        java.lang.Object ref = village_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          village_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x800 after the null check.
       */
      public Builder setVillage(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        village_ = value;
        onChanged();
        return this;
      }
      public Builder clearVillage() {
        bitField0_ = (bitField0_ & ~0x00000800);
        village_ = getDefaultInstance().getVillage();
        onChanged();
        return this;
      }
      void setVillage(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000800;
        village_ = value;
        onChanged();
      }
      
      // optional string rType = 13;
      private java.lang.Object rType_ = "";
      public boolean hasRType() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public String getRType() {
        java.lang.Object ref = rType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          rType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x1000 after the null check.
       */
      public Builder setRType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        rType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        rType_ = getDefaultInstance().getRType();
        onChanged();
        return this;
      }
      void setRType(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00001000;
        rType_ = value;
        onChanged();
      }
      
      // optional string price = 14;
      private java.lang.Object price_ = "";
      public boolean hasPrice() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public String getPrice() {
        java.lang.Object ref = price_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          price_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x2000; any string is accepted, including "".
       */
      public Builder setPrice(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        price_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00002000);
        price_ = getDefaultInstance().getPrice();
        onChanged();
        return this;
      }
      void setPrice(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00002000;
        price_ = value;
        onChanged();
      }
      
      // optional string constructionArea = 15;
      private java.lang.Object constructionArea_ = "";
      public boolean hasConstructionArea() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public String getConstructionArea() {
        java.lang.Object ref = constructionArea_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          constructionArea_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x4000 after the null check.
       */
      public Builder setConstructionArea(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        constructionArea_ = value;
        onChanged();
        return this;
      }
      public Builder clearConstructionArea() {
        bitField0_ = (bitField0_ & ~0x00004000);
        constructionArea_ = getDefaultInstance().getConstructionArea();
        onChanged();
        return this;
      }
      void setConstructionArea(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00004000;
        constructionArea_ = value;
        onChanged();
      }
      
      // optional string address = 16;
      private java.lang.Object address_ = "";
      public boolean hasAddress() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public String getAddress() {
        java.lang.Object ref = address_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          address_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x8000 after the null check.
       */
      public Builder setAddress(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        address_ = value;
        onChanged();
        return this;
      }
      public Builder clearAddress() {
        bitField0_ = (bitField0_ & ~0x00008000);
        address_ = getDefaultInstance().getAddress();
        onChanged();
        return this;
      }
      void setAddress(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00008000;
        address_ = value;
        onChanged();
      }
      
      // optional string info = 17;
      private java.lang.Object info_ = "";
      public boolean hasInfo() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public String getInfo() {
        java.lang.Object ref = info_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          info_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x10000 after the null check.
       */
      public Builder setInfo(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        info_ = value;
        onChanged();
        return this;
      }
      public Builder clearInfo() {
        bitField0_ = (bitField0_ & ~0x00010000);
        info_ = getDefaultInstance().getInfo();
        onChanged();
        return this;
      }
      void setInfo(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00010000;
        info_ = value;
        onChanged();
      }
      
      // optional string around = 18;
      private java.lang.Object around_ = "";
      public boolean hasAround() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public String getAround() {
        java.lang.Object ref = around_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          around_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x20000 after the null check.
       */
      public Builder setAround(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        around_ = value;
        onChanged();
        return this;
      }
      public Builder clearAround() {
        bitField0_ = (bitField0_ & ~0x00020000);
        around_ = getDefaultInstance().getAround();
        onChanged();
        return this;
      }
      void setAround(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00020000;
        around_ = value;
        onChanged();
      }
      
      // optional .com.alvinor.wifi.fcw.protobuf.Msg_MapList attr = 19;
      private com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList attr_ = com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.getDefaultInstance();
      /**
       * Created lazily by getAttrFieldBuilder. Once it exists it owns the nested value and attr_
       * is null, so every accessor below checks it first.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder> attrBuilder_;
      public boolean hasAttr() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * Reads through the field builder once it exists, because attr_ is then null.
       */
      public com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList getAttr() {
        if (attrBuilder_ == null) {
          return attr_;
        } else {
          return attrBuilder_.getMessage();
        }
      }
      /**
       * Null is rejected only on the direct path. With a field builder, the null check is left to
       * setMessage. In both cases bit 0x40000 is set.
       */
      public Builder setAttr(com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList value) {
        if (attrBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          attr_ = value;
          onChanged();
        } else {
          attrBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * Builds the given builder now, so later changes to builderForValue do not reach this field.
       */
      public Builder setAttr(
          com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder builderForValue) {
        if (attrBuilder_ == null) {
          attr_ = builderForValue.build();
          onChanged();
        } else {
          attrBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * Merges value into the current attr instead of replacing it, as parsing and mergeFrom need.
       */
      public Builder mergeAttr(com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList value) {
        if (attrBuilder_ == null) {
          // Plain replacement is used when attr is unset or is the shared default by identity,
          // because merging into an empty message gives the same result.
          if (((bitField0_ & 0x00040000) == 0x00040000) &&
              attr_ != com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.getDefaultInstance()) {
            attr_ =
              com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.newBuilder(attr_).mergeFrom(value).buildPartial();
          } else {
            attr_ = value;
          }
          onChanged();
        } else {
          attrBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * Clears the value in whichever holder is active and drops bit 0x40000. An existing field
       * builder is kept.
       */
      public Builder clearAttr() {
        if (attrBuilder_ == null) {
          attr_ = com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.getDefaultInstance();
          onChanged();
        } else {
          attrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }
      /**
       * Sets bit 0x40000 before returning the nested builder, so the field counts as present even
       * if the caller never changes it.
       */
      public com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder getAttrBuilder() {
        bitField0_ |= 0x00040000;
        onChanged();
        return getAttrFieldBuilder().getBuilder();
      }
      /**
       * Avoids a build: returns the field builder's view when active, otherwise the stored
       * message.
       */
      public com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder getAttrOrBuilder() {
        if (attrBuilder_ != null) {
          return attrBuilder_.getMessageOrBuilder();
        } else {
          return attr_;
        }
      }
      /**
       * Creates the SingleFieldBuilder on first use, starting from the current attr_ and tied to
       * this builder's parent and clean state.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder> 
          getAttrFieldBuilder() {
        if (attrBuilder_ == null) {
          attrBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapList.Builder, com.alvinor.wifi.fcw.protobuf.MBMapList.Msg_MapListOrBuilder>(
                  attr_,
                  getParentForChildren(),
                  isClean());
          // Hands ownership to the field builder; from here on attr_ must not be read, which is
          // why the other accessors test attrBuilder_ first.
          attr_ = null;
        }
        return attrBuilder_;
      }
      
      // optional .com.alvinor.wifi.fcw.protobuf.Msg_HouseImageList imgs = 20;
      private com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList imgs_ = com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.getDefaultInstance();
      /**
       * Lazily created owner of the imgs value; attr and imgs follow the same ownership rule.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder> imgsBuilder_;
      public boolean hasImgs() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList getImgs() {
        if (imgsBuilder_ == null) {
          return imgs_;
        } else {
          return imgsBuilder_.getMessage();
        }
      }
      /**
       * Like setAttr: the null check is on the direct path only, and bit 0x80000 is set either
       * way.
       */
      public Builder setImgs(com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList value) {
        if (imgsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          imgs_ = value;
          onChanged();
        } else {
          imgsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder setImgs(
          com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder builderForValue) {
        if (imgsBuilder_ == null) {
          imgs_ = builderForValue.build();
          onChanged();
        } else {
          imgsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * Merges into the existing imgs unless it is unset or the shared default instance.
       */
      public Builder mergeImgs(com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList value) {
        if (imgsBuilder_ == null) {
          if (((bitField0_ & 0x00080000) == 0x00080000) &&
              imgs_ != com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.getDefaultInstance()) {
            imgs_ =
              com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.newBuilder(imgs_).mergeFrom(value).buildPartial();
          } else {
            imgs_ = value;
          }
          onChanged();
        } else {
          imgsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      /**
       * Drops bit 0x80000 and resets imgs in whichever holder is active.
       */
      public Builder clearImgs() {
        if (imgsBuilder_ == null) {
          imgs_ = com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.getDefaultInstance();
          onChanged();
        } else {
          imgsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }
      /**
       * Marks imgs present as a side effect, so an untouched nested builder still serializes as an
       * empty field 20.
       */
      public com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder getImgsBuilder() {
        bitField0_ |= 0x00080000;
        onChanged();
        return getImgsFieldBuilder().getBuilder();
      }
      public com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder getImgsOrBuilder() {
        if (imgsBuilder_ != null) {
          return imgsBuilder_.getMessageOrBuilder();
        } else {
          return imgs_;
        }
      }
      /**
       * First call moves imgs_ into a new SingleFieldBuilder and nulls the plain field.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder> 
          getImgsFieldBuilder() {
        if (imgsBuilder_ == null) {
          imgsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageList.Builder, com.alvinor.wifi.fcw.protobuf.MBHouseImageList.Msg_HouseImageListOrBuilder>(
                  imgs_,
                  getParentForChildren(),
                  isClean());
          imgs_ = null;
        }
        return imgsBuilder_;
      }
      
      // optional string distinct = 21;
      private java.lang.Object distinct_ = "";
      public boolean hasDistinct() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public String getDistinct() {
        java.lang.Object ref = distinct_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          distinct_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x100000 after the null check.
       */
      public Builder setDistinct(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        distinct_ = value;
        onChanged();
        return this;
      }
      public Builder clearDistinct() {
        bitField0_ = (bitField0_ & ~0x00100000);
        distinct_ = getDefaultInstance().getDistinct();
        onChanged();
        return this;
      }
      void setDistinct(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00100000;
        distinct_ = value;
        onChanged();
      }
      
      // optional string stat = 22;
      private java.lang.Object stat_ = "";
      public boolean hasStat() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public String getStat() {
        java.lang.Object ref = stat_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          stat_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x200000 after the null check.
       */
      public Builder setStat(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        stat_ = value;
        onChanged();
        return this;
      }
      public Builder clearStat() {
        bitField0_ = (bitField0_ & ~0x00200000);
        stat_ = getDefaultInstance().getStat();
        onChanged();
        return this;
      }
      void setStat(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00200000;
        stat_ = value;
        onChanged();
      }
      
      // optional string groupId = 23;
      private java.lang.Object groupId_ = "";
      public boolean hasGroupId() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public String getGroupId() {
        java.lang.Object ref = groupId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          groupId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x400000 after the null check.
       */
      public Builder setGroupId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        groupId_ = value;
        onChanged();
        return this;
      }
      public Builder clearGroupId() {
        bitField0_ = (bitField0_ & ~0x00400000);
        groupId_ = getDefaultInstance().getGroupId();
        onChanged();
        return this;
      }
      void setGroupId(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00400000;
        groupId_ = value;
        onChanged();
      }
      
      // optional string hascol = 24;
      private java.lang.Object hascol_ = "";
      public boolean hasHascol() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public String getHascol() {
        java.lang.Object ref = hascol_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          hascol_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets bit 0x800000, the highest presence bit, after the null check.
       */
      public Builder setHascol(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        hascol_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x800000 and restores "", the default instance's value.
       */
      public Builder clearHascol() {
        bitField0_ = (bitField0_ & ~0x00800000);
        hascol_ = getDefaultInstance().getHascol();
        onChanged();
        return this;
      }
      void setHascol(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00800000;
        hascol_ = value;
        onChanged();
      }
      
      // @@protoc_insertion_point(builder_scope:com.alvinor.wifi.fcw.protobuf.Msg_House)
    }
    
    static {
      // Runs when Msg_House is initialized. It uses the no-init constructor because the normal one
      // needs a builder, and building requires getDefaultInstance to exist.
      defaultInstance = new Msg_House(true);
      // Gives the default instance non-null defaults for every field; bitField0_ stays 0, so all
      // of its has* methods return false.
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:com.alvinor.wifi.fcw.protobuf.Msg_House)
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
