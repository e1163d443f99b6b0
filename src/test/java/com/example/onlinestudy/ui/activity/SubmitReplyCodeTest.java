package com.example.onlinestudy.ui.activity;

import static org.junit.Assert.assertFalse;

import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.model.BaseResult;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Profile and password submits count only code 0 as saved: a refusal with another code keeps the
 * screen open for the user to try again.
 */
public class SubmitReplyCodeTest extends ServerTestBase {

    @Test
    public void aRefusalWithAnotherCodeKeepsTheScreenOpen() {
        signIn("13800000004", "123456");
        BaseResult refused = new BaseResult();
        refused.setCode(2);
        refused.setMessage("参数错误");
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        new ModifyPasswordCallback(new PasswordSubmitListener(password)).onResponse(refused);
        assertFalse(password.isFinishing());
        ModifyExpertInfoActivity expert = Robolectric.buildActivity(ModifyExpertInfoActivity.class).setup().get();
        new ModifyExpertSubmitCallback(expert).onResponse(refused);
        assertFalse(expert.isFinishing());
    }
}
