package com.mdx.mobile.manage;

/** Marks loads that may run (F.UPDATEONELOAD); it carries no state. */
public class LoadByCanLoad {
}
