/*
 * Holds one file parameter for a request: its parameter ID, the payload object and an optional
 * content type.
 */
package com.mdx.mobile.json;

public class FilePar {
	  public String paramid;
	  public Object object;
	  public String contexttype;
	  public FilePar(){}
	  public FilePar(String paramid,String contexttype,Object object){
		  this.paramid=paramid;
		  this.object=object;
		  this.contexttype=contexttype;
	  }
	  public FilePar(String paramid,Object object){
		  this.paramid=paramid;
		  this.object=object;
	  }
}
