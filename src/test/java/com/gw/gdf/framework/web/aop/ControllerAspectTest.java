/*
 * Calls /hello through MockMvc while capturing standard output, then checks that the output holds
 * the expected JSON request-log fields, both with and without a forwarded header and a uid
 * attribute.
 */
package com.gw.gdf.framework.web.aop;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class ControllerAspectTest {
    @Autowired
    private MockMvc mockMvc;

    @Test
    void logsCall(CapturedOutput output) throws Exception {
        mockMvc.perform(get("/hello?name=ann").requestAttr("uid", 7L)
                .header("X-Forwarded-For", "10.1.2.3, 10.0.0.1"))
                .andExpect(content().string("Hello, ann!"));
        assertThat(output.getOut()).contains("\"uid\":7", "\"requestIp\":\"10.1.2.3\"",
                "\"requestMethod\":\"GET\"", "http://localhost/hello", "HelloController.hello",
                "\"requestArgs\":\"[ann]\"");
    }

    @Test
    void logsRemoteAddressWithoutUid(CapturedOutput output) throws Exception {
        mockMvc.perform(get("/hello?name=bob"));
        assertThat(output.getOut()).contains("\"requestIp\":\"127.0.0.1\"").doesNotContain("\"uid\"");
    }
}
