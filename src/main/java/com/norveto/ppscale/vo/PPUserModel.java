/*
 * Holds an immutable user profile that can only be built through its Builder, which starts from
 * defaults and lets callers override sex, height and age in any order before build.
 */
package com.norveto.ppscale.vo;

/**
 * The person being measured; the body-composition algorithm takes sex, height (cm) and age.
 */
public class PPUserModel {
    PPUserSex sex;
    int userHeight;
    int age;

    /**
     * Private, so Builder.build is the only way in; the values are copied here, so later builder
     * changes leave a built model untouched.
     */
    private PPUserModel(Builder builder) {
        sex = builder.sex;
        userHeight = builder.userHeight;
        age = builder.age;
    }

    public PPUserSex getSex() {
        return sex;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public int getAge() {
        return age;
    }

    /** Defaults: a 25-year-old male of 170 cm. */
    public static class Builder {
        private PPUserSex sex = PPUserSex.PPUserSexMale;
        private int userHeight = 170;
        private int age = 25;

        public Builder setSex(PPUserSex sex) {
            this.sex = sex;
            return this;
        }

        /**
         * No range check, so zero or negative heights reach the model unchanged.
         */
        public Builder setHeight(int userHeight) {
            this.userHeight = userHeight;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public PPUserModel build() {
            return new PPUserModel(this);
        }
    }
}
