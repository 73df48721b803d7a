V = 15-robolectric-14663667-2
JAR = $(HOME)/.m2/repository/org/robolectric/android-all/$(V)/android-all-$(V).jar
JDK = /usr/lib/jvm/java-17-openjdk-*/include

test:
	mvn -q dependency:get -Dartifact=org.robolectric:android-all:$(V)
	javac -cp $(JAR) -d target src/main/java/sdk/PixelFire.java
	gcc -shared -fPIC -I $(JDK) -I $(JDK)/linux stubs/pixel.c -lcurl -o target/libpixel.so
	LD_LIBRARY_PATH=target PIXEL_URL=file:///dev/null java -ea -cp target:$(JAR) src/test/java/sdk/PixelFireTest.java
