package com.example.onlinestudy.base.api;

/**
 * 产品类型 (MeetType of a product): 1 会议, 2 培训班, 3 课程, 4 文献.
 */
public enum ProductType {
    Meet(1),
    Train(2),
    Course(3),
    Literature(4);

    private final int type;

    ProductType(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }
}
