package com.pellavia.mfexam.view;

import com.pellavia.mfexam.AppTestBase;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartWithNoUserEndsOnLogin() throws Exception {
        open(StartActivity.class);
        elapse(7000);
        follow(LoginActivity.class);
    }
}
