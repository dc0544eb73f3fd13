/*
 * Declares six private fields, among them a long rattingBarNum and a list of image save paths.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

public class CommentEntity {
    private String portraitPath ;
    private String name ;
    private long rattingBarNum;
    private String time;
    private String evalueStr;
    private List<String> imgPaths ;//图片的保存路径

}
